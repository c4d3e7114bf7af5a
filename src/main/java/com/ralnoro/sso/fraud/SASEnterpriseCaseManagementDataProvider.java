/*
 * Builds the create request for the case-management service: the first entity in the list becomes
 * a Case and each later one becomes an Incident linked to that case through the first entity's
 * case-management reference. The request also carries a fixed source system code, the country and
 * language of the JVM's default locale and an empty References element. Per-call values are copied
 * into static fields, which the static builders createCase and createIncident read, so those
 * builders only see correct values while called from within generateCreateRequestObject's
 * synchronized block.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.solutions.casemgmt.webservice.client.domain.Case;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Create;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateRequest;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Entity;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Field;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Incident;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.ObjectFactory;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.References;
import com.ralnoro.sso.fraud.beans.ActionableEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SASEnterpriseCaseManagementDataProvider {

    /**
     * One shared factory creates every domain object of the request.
     */
    final static private ObjectFactory FACTORY = new ObjectFactory();

    /**
     * Sent as the source system code on every request.
     */
    final static private String SOURCE_SYSEM_CODE = "SASFF";
    
    /**
     * These static fields carry per-call values into the static builders. Each call sets them
     * while holding the class lock, so the builders read that call's values.
     */
    static private String CASE_REF_ID;
    static private String VERTICAL;
    static private String ASSIGNEE;
    static private String COMMENT;

    /**
     * Requires at least one element in entities, otherwise the first next() throws
     * NoSuchElementException; every element must be an ActionableEntity or the cast throws
     * ClassCastException. Null vertical, assignee or comment values are passed through unchanged
     * as field values.
     */
    public CreateRequest generateCreateRequestObject(List entities, String vertical, String assignee, String comment) {
        // The lock spans the whole build, so another call cannot overwrite VERTICAL, ASSIGNEE,
        // COMMENT or CASE_REF_ID between the case and its incidents.
        synchronized (SASEnterpriseCaseManagementDataProvider.class) {
        //
        // Create the request object
        //
        CreateRequest createRequest = FACTORY.createCreateRequest();
        VERTICAL = vertical;
        ASSIGNEE = assignee;
        COMMENT = comment;
        //
        // Fill in Locale information and the source system code
        //
        Locale locale = Locale.getDefault();
        createRequest.setSourceSystemCode(SOURCE_SYSEM_CODE);
        // For example, a default locale of en_US yields country "US" and language "en".
        createRequest.setCountryCode(locale.getCountry());
        createRequest.setLanguageCode(locale.getLanguage());

        //
        // Start New Element References - just create it in case you need it
        //
        References references = FACTORY.createReferences();
        createRequest.setReferences(references);

        //
        // Create a Create request object
        //
        Create create = FACTORY.createCreate();
        // The code adds entities to the list returned by getEntityList and never sets it back, so
        // it relies on that list being the one held by create.
        createRequest.setCreate(create);

        //
        // Start New Element List<Entity>, for entityList
        //
        List<Entity> entityList = create.getEntityList();
        
        Object entity = null;
        ActionableEntity ae = null;
        Case newCase = null;
        Incident newIncident = null;
        
        // The first entity becomes the case, the remaining ones become incidents of it
        Iterator iterator = entities.iterator();
        entity = iterator.next();
        ae = (ActionableEntity) entity;
        // Set before any incident is built, because createIncident links every incident to this
        // reference.
        CASE_REF_ID = ae.getCaseManagementReference();
        newCase = createCase(ae);
        ((List) entityList).add(newCase);
        
        // Printed to standard output on every call.
        System.out.println("Using vertical->" + VERTICAL);
        
        // For entities [A, B, C] the request holds a Case with A's reference and two incidents for
        // B and C, each with case ref id equal to A's reference.
        while (iterator.hasNext()) {
            entity = iterator.next();
            ae = (ActionableEntity) entity;
            newIncident = createIncident(ae);
            ((List) entityList).add(newIncident);
        }
        
        return createRequest;
        }
    }

    /**
     * Adds eight fields in fixed order with type code GEN; vertical, comment and assignee come
     * from the statics set by the current locked call.
     */
    private static Case createCase(ActionableEntity ae) {
        Case newCase = FACTORY.createCase();
        newCase.setRefId(ae.getCaseManagementReference());

        //
        // Start New Element List<Field>, for fieldList
        //
        List<Field> fieldList = newCase.getFieldList();
        
        Field field = FACTORY.createField();
        field.setName("CASE_TYPE_CD");
        field.setValue("GEN");
        fieldList.add(field);
        
        field = FACTORY.createField();
        field.setName("CASE_DESC");
        String description = ae.getActionableEntityDescription();
        // Descriptions longer than 99 characters are cut to their first 99, so a 150-character
        // description keeps 99. A null description throws a NullPointerException here.
        if (description.length() > 99) {
            description = description.substring(0, 99);
        }
        field.setValue(description);
        fieldList.add(field);
        
        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYID");
        field.setValue(ae.getActionableEntityId());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYTYPE");
        field.setValue(ae.getActionableEntityType());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYNAME");
        field.setValue(ae.getActionableEntityName());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYVERTICAL");
        field.setValue(VERTICAL);
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ALERTCOMMENTS");
        field.setValue(COMMENT);
        fieldList.add(field);
        
        field = FACTORY.createField();
        field.setName("X_ALERTSUGGESTEDASSIGNEE");
        field.setValue(ASSIGNEE);
        fieldList.add(field);

        return newCase;
    }
        
    /**
     * Incidents get six fields and no comment or assignee, and their description is not truncated,
     * unlike the case.
     */
    private static Incident createIncident(ActionableEntity ae) {
        Incident incident = FACTORY.createIncident();
        // Links the incident to the case built from the first entity in the same call.
        incident.setCaseRefId(CASE_REF_ID);

        //
        // Start New Element List<Field>, for fieldList
        //
        List<Field> fieldList = incident.getFieldList();
        Field field = FACTORY.createField();
        field.setName("INCIDENT_TYPE_CD");
        field.setValue("GEN");
        fieldList.add(field);
        
        field = FACTORY.createField();
        field.setName("INCIDENT_DESC");
        field.setValue(ae.getActionableEntityDescription());
        fieldList.add(field);
        
        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYID");
        field.setValue(ae.getActionableEntityId());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYTYPE");
        field.setValue(ae.getActionableEntityType());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYNAME");
        field.setValue(ae.getActionableEntityName());
        fieldList.add(field);

        field = FACTORY.createField();
        field.setName("X_ACTIONABLEENTITYVERTICAL");
        field.setValue(VERTICAL);
        fieldList.add(field);

        return incident;
    }
}
