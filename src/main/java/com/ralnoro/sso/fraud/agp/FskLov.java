/*
 * List-of-values row with a type name, code, segment, description, sort position and language,
 * plus a lookup that returns every row whose type name matches a given name. The lookup opens its
 * own session, reads all rows, filters them in memory and closes the session.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.HibernateEntity;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FskLov extends HibernateEntity {

	private static final long serialVersionUID = -5961275701903521660L;
	private Integer lovId;
	private String lovTypeName;
    private String lovTypeCode;
    private String segmentId;
    private String lovTypeDesc;
    private Double lovSortPositionNumber;    
    private String lovLanguageDesc;
    
	public FskLov() {
		super();
	}
	  
	/**
	 * None of the three arguments is stored; every field stays null after this constructor, just
	 * as with the no-argument one.
	 */
	public FskLov(String lovTypeName, String lovTypeCode, String segmentId) {
		super();
	}	

	public String getLovTypeName() {
		return lovTypeName;
	}

	public void setLovTypeName(String lovTypeName) {
		this.lovTypeName = lovTypeName;
	}

	public String getLovTypeCode() {
		return lovTypeCode;
	}

	public void setLovTypeCode(String lovTypeCode) {
		this.lovTypeCode = lovTypeCode;
	}

	public String getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	public String getLovTypeDesc() {
		return lovTypeDesc;
	}

	public void setLovTypeDesc(String lovTypeDesc) {
		this.lovTypeDesc = lovTypeDesc;
	}

	public Double getLovSortPositionNumber() {
		return lovSortPositionNumber;
	}

	public void setLovSortPositionNumber(Double lovSortPositionNumber) {
		this.lovSortPositionNumber = lovSortPositionNumber;
	}

	public String getLovLanguageDesc() {
		return lovLanguageDesc;
	}

	public void setLovLanguageDesc(String lovLanguageDesc) {
		this.lovLanguageDesc = lovLanguageDesc;
	}

	public Integer getLovId() {
		return lovId;
	}

	public void setLovId(Integer lovId) {
		this.lovId = lovId;
	}
	
	/**
	 * Every FskLov row is loaded and the rows are then matched in Java by trimmed,
	 * case-insensitive type name, so an argument of " Status " matches a stored "status". Results
	 * keep the query's order and are not sorted by lovSortPositionNumber.
	 */
	public List getFSKLovByLovTypeName(String lovTypeName)
	{
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		try
		{
			Transaction transaction = session.beginTransaction();
			String sqlQuery = "from FskLov as fskLov";
			Query query = session.createQuery(sqlQuery);
			List<FskLov> fksLovs = query.list();
			List results = new ArrayList();			
			
			for (FskLov fskLovObj : fksLovs)
			{			
				// A null argument or a row with a null type name throws a NullPointerException
				// here, which the catch below turns into an empty list.
				if (fskLovObj.getLovTypeName().trim().equalsIgnoreCase(lovTypeName.trim()))
				{
					results.add(fskLovObj);
				}
			}
			
			transaction.commit();		
			return results;
					
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
		finally
		{
			session.close();
		}
		
		// Reached only after a failure, so the caller cannot tell an error from a name with no
		// matching rows.
		return new ArrayList();
	}

	@Override
	protected void nullifyKeyAttribute() {
		// Only the generated id is cleared; the type name, code and other fields are kept.
		this.lovId = null;
		
	}
}
