package com.ralnoro.sso.fraud.sna.group;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "snagroup"
})
@XmlRootElement(name = "TABLE")
public class TABLE {

    // required only marks the element as mandatory in the schema. Marshalling with an empty or
    // null list writes no SNAGROUP elements and raises no error.
    @XmlElement(name = "SNAGROUP", namespace = "http://www.ralnoro.com/sso/fraud/sna/group", required = true)
    protected List<SNAGROUP> snagroup;

    /**
     * Gets the value of the snagroup property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the snagroup property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSNAGROUP().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SNAGROUP }
     *
     *
     */
    public List<SNAGROUP> getSNAGROUP() {
        // Created lazily so callers never get null. A table built in code has a null field until
        // this first runs.
        if (snagroup == null) {
            snagroup = new ArrayList<>();
        }
        return this.snagroup;
    }

}
