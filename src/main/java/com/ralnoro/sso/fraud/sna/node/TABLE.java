package com.ralnoro.sso.fraud.sna.node;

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
    "snanode"
})
@XmlRootElement(name = "TABLE")
public class TABLE {

    // Marked required in the schema only. Marshalling with an empty list writes no SNANODE
    // elements and raises no error.
    @XmlElement(name = "SNANODE", namespace = "http://www.ralnoro.com/sso/fraud/sna/node", required = true)
    protected List<SNANODE> snanode;

    /**
     * Gets the value of the snanode property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the snanode property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSNANODE().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SNANODE }
     *
     *
     */
    public List<SNANODE> getSNANODE() {
        // Created lazily so this never returns null. Until the first call, the field itself may
        // still be null.
        if (snanode == null) {
            snanode = new ArrayList<>();
        }
        return this.snanode;
    }

}
