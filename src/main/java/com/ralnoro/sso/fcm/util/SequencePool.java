package com.ralnoro.sso.fcm.util;

import com.ralnoro.sso.fcm.beans.hib.Sequence;
import com.ralnoro.sso.fcm.hib.dao.SequenceDAO;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;

public class SequencePool implements BeanFactoryAware {

	public static final String BEAN_NAME = "sequencePool";
	
	public static final String MANAGED_LIST_NO = "MANAGED_LIST_NO";
	
	private BeanFactory beanFactory;
	
	private static Map<String,Sequence> sequences;
	
	private static SequencePool singleton;
	
	/**
	 * Constructor for bean instantiation by spring
	 */
	public SequencePool() {
		// The static singleton lets init reach the bean factory; the most recently constructed
		// instance wins.
		singleton = this;
	}
	
	
	/**
	 * Initializes sequence pools by pulling their current values from db 
	 */
	private void init() {
		SequenceDAO dao = (SequenceDAO) singleton.beanFactory.getBean("sequenceDAOImpl");
		List<Sequence> list = dao.findAll(Sequence.class);
		sequences = new HashMap<String,Sequence>();
		for(Sequence sequence : list){
			// Only the managed list number sequence is pooled
			if(SequencePool.MANAGED_LIST_NO.equalsIgnoreCase(sequence.getName())){
				// The pooled sequence is swapped for the result of incrementPool, so numbering
				// starts from a newly reserved block.
				sequence = dao.incrementPool(sequence.getName());
				sequences.put(sequence.getName(), sequence);
			}
		}
	}
	
	/**
	 * Gets the next value in the sequence as a string
	 * @param sequenceName - the name of the sequence
	 * @return the next value in the sequence
	 */
	public synchronized String getNextVal(String sequenceName){
		String nextVal = null;
		BigInteger next = getNextNumericVal(sequenceName);
		if(next != null){
			// Pads with spaces to 20 characters, so 42 becomes 18 spaces plus "42"; longer values
			// are left as they are.
			nextVal = StringUtils.leftPad(next.toString(),20);
		}
		return nextVal;
	}
	
	/**
	 * Gets the next value for the named sequence.  If the pool is out of numbers it will fetch more from the 
	 * db and set the lastVal/currentVal of the pool
	 * 
	 * @param sequenceName - the name of the pool -- should match a sequence name in the database
	 * @return the next value, or null if the sequence is not pooled
	 */
	public synchronized BigInteger getNextNumericVal(String sequenceName) {
		// Loads lazily on the first call; the map is static, so all instances share it.
		if(sequences == null){
			init();
		}
		BigInteger nextVal = null;
		// The lookup is case-sensitive against the stored name, so unpooled or differently cased
		// names return null.
		Sequence sequence = sequences.get(sequenceName);
		if(sequence != null){
			// The block is spent when current reaches lastVal, so lastVal itself is never handed
			// out before a refill.
			if(sequence.getCurrentValue().compareTo(sequence.getLastVal()) == 0){
				SequenceDAO dao = (SequenceDAO) beanFactory.getBean("sequenceDAOImpl");
				sequence = dao.incrementPool(sequenceName);
				sequences.put(sequenceName, sequence);
			}
			nextVal = sequence.getCurrentValue();
			sequence.incCurrentValue();
		}
		return nextVal;
	}

	public void setBeanFactory(BeanFactory factory) throws BeansException {
		this.beanFactory = factory;
	}
}
