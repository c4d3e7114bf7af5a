package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.sso.fraud.alerts package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ralnoro.sso.fraud.alerts
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel}
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsCmodel()
    {
        // Each call returns a new Cmodel with every field unset. Nothing links it to an enclosing
        // Streams, so the caller must attach it before marshalling.
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel();
    }

    /**
     * Create an instance of {@link GetAlertTransactionsParameters }
     * 
     */
    public GetAlertTransactionsParameters createGetAlertTransactionsParameters()
    {
        // Instances are never cached or shared. Each call builds a new object, so changing one
        // never affects another.
        return new GetAlertTransactionsParameters();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult createGetAlertTransactionsResponseGetAlertTransactionsResult()
    {
        // The result starts with every field null. Required children stay absent until the caller
        // sets them, and marshalling does not fill them in.
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseStreams }
     * 
     */
    public ProcessAlertResponseStreams createProcessAlertResponseStreams()
    {
        // ProcessAlertResponseStreams has no root element. It marshals only as the streams child
        // of a ProcessAlertResponse, or when the caller wraps it in a JAXBElement.
        return new ProcessAlertResponseStreams();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseStreams.Dspstn }
     * 
     */
    public ProcessAlertResponseStreams.Dspstn createProcessAlertResponseStreamsDspstn()
    {
        // A new Dspstn has a null value and a null contentType. The caller must set value for a
        // complete dspstn element.
        return new ProcessAlertResponseStreams.Dspstn();
    }

    /**
     * Create an instance of {@link GetSubAlerts }
     * 
     */
    public GetSubAlerts createGetSubAlerts()
    {
        return new GetSubAlerts();
    }

    /**
     * Create an instance of
     * {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult.Streams.Response createGetSubAlertsResponseGetSubAlertsResultStreamsResponse()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult.Streams.Response();
    }

    /**
     * Create an instance of {@link GetActionableEntitiesStreams.Search }
     * 
     */
    public GetActionableEntitiesStreams.Search createGetActionableEntitiesStreamsSearch()
    {
        return new GetActionableEntitiesStreams.Search();
    }

    /**
     * Create an instance of
     * {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom createGetSubAlertsResponseGetSubAlertsResultStreamsCustom()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom();
    }

    /**
     * Create an instance of {@link GetChartSeriesParameters }
     * 
     */
    public GetChartSeriesParameters createGetChartSeriesParameters()
    {
        return new GetChartSeriesParameters();
    }

    /**
     * Create an instance of
     * {@link GetChartSeriesResponse.GetChartSeriesResult.Streams }
     * 
     */
    public GetChartSeriesResponse.GetChartSeriesResult.Streams createGetChartSeriesResponseGetChartSeriesResultStreams()
    {
        // The returned Streams is empty. It is not linked to any GetChartSeriesResult until the
        // caller passes it to that result's setter.
        return new GetChartSeriesResponse.GetChartSeriesResult.Streams();
    }

    /**
     * Create an instance of {@link GetAlertTransactionsResponse }
     * 
     */
    public GetAlertTransactionsResponse createGetAlertTransactionsResponse()
    {
        return new GetAlertTransactionsResponse();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsResponseValue()
    {
        // The returned Value is empty and unattached. The caller must place it into its enclosing
        // Response before marshalling.
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams createGetActionableEntitiesResponseGetActionableEntitiesResultStreams()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult createGetActionableEntitiesResponseGetActionableEntitiesResult()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom createGetAlertTransactionsResponseGetAlertTransactionsResultStreamsCustom()
    {
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom();
    }

    /**
     * Create an instance of
     * {@link GetSubAlertsResponse.GetSubAlertsResult.Streams }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult.Streams createGetSubAlertsResponseGetSubAlertsResultStreams()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult.Streams();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseStreams.Entities }
     * 
     */
    public ProcessAlertResponseStreams.Entities createProcessAlertResponseStreamsEntities()
    {
        // Entities and Dspstn have the same shape but are distinct classes. A Dspstn cannot be set
        // where an Entities is expected, or the reverse.
        return new ProcessAlertResponseStreams.Entities();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseStreams.Dspstn.Value }
     * 
     */
    public ProcessAlertResponseStreams.Dspstn.Value createProcessAlertResponseStreamsDspstnValue()
    {
        // The any field of a new Dspstn.Value is null. Set it to a DOM Element, or to an object
        // the JAXBContext can marshal as an element.
        return new ProcessAlertResponseStreams.Dspstn.Value();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value createGetAlertTransactionsResponseGetAlertTransactionsResultStreamsCmodelValue()
    {
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseStreams.Entities.Value }
     * 
     */
    public ProcessAlertResponseStreams.Entities.Value createProcessAlertResponseStreamsEntitiesValue()
    {
        // Same rule as Dspstn.Value: any starts null and must hold a DOM Element or a bindable
        // element object before marshalling.
        return new ProcessAlertResponseStreams.Entities.Value();
    }

    /**
     * Create an instance of {@link GetSubAlertsParameters }
     * 
     */
    public GetSubAlertsParameters createGetSubAlertsParameters()
    {
        return new GetSubAlertsParameters();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseParameters }
     * 
     */
    public ProcessAlertResponseParameters createProcessAlertResponseParameters()
    {
        // Every field of ProcessAlertResponseParameters is an optional string. An instance left
        // untouched is already valid, and each null field is omitted from the output.
        return new ProcessAlertResponseParameters();
    }

    /**
     * Create an instance of {@link GetActionableEntitiesStreams }
     * 
     */
    public GetActionableEntitiesStreams createGetActionableEntitiesStreams()
    {
        return new GetActionableEntitiesStreams();
    }

    /**
     * Create an instance of
     * {@link ProcessAlertResponseResponse.ProcessAlertResponseResult }
     * 
     */
    public ProcessAlertResponseResponse.ProcessAlertResponseResult createProcessAlertResponseResponseProcessAlertResponseResult()
    {
        // The Parameters child is required by the schema but starts null. Build it with
        // createProcessAlertResponseResponseProcessAlertResponseResultParameters and set it here.
        return new ProcessAlertResponseResponse.ProcessAlertResponseResult();
    }

    /**
     * Create an instance of
     * {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value createGetSubAlertsResponseGetSubAlertsResultStreamsCustomValue()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value();
    }

    /**
     * Create an instance of {@link GetSubAlertsResponse.GetSubAlertsResult }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult createGetSubAlertsResponseGetSubAlertsResult()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult();
    }

    /**
     * Create an instance of {@link GetActionableEntitiesParameters }
     * 
     */
    public GetActionableEntitiesParameters createGetActionableEntitiesParameters()
    {
        return new GetActionableEntitiesParameters();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsCmodelValue()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value();
    }

    /**
     * Create an instance of
     * {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters }
     * 
     */
    public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters createProcessAlertResponseResponseProcessAlertResponseResultParameters()
    {
        // A new Parameters has rc null, which marshals as no rc element. This is allowed because
        // rc is optional.
        return new ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters();
    }

    /**
     * Create an instance of
     * {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response }
     * 
     */
    public GetChartSeriesResponse.GetChartSeriesResult.Streams.Response createGetChartSeriesResponseGetChartSeriesResultStreamsResponse()
    {
        return new GetChartSeriesResponse.GetChartSeriesResult.Streams.Response();
    }

    /**
     * Create an instance of {@link GetChartSeriesResponse.GetChartSeriesResult }
     * 
     */
    public GetChartSeriesResponse.GetChartSeriesResult createGetChartSeriesResponseGetChartSeriesResult()
    {
        return new GetChartSeriesResponse.GetChartSeriesResult();
    }

    /**
     * Create an instance of {@link GetChartSeries }
     * 
     */
    public GetChartSeries createGetChartSeries()
    {
        return new GetChartSeries();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsCustomValue()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value();
    }

    /**
     * Create an instance of
     * {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value }
     * 
     */
    public GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value createGetSubAlertsResponseGetSubAlertsResultStreamsResponseValue()
    {
        return new GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value();
    }

    /**
     * Create an instance of {@link ProcessAlertResponse }
     * 
     */
    public ProcessAlertResponse createProcessAlertResponse()
    {
        // ProcessAlertResponse is a root element, so this instance can go straight to a
        // Marshaller. Both its parameters and streams start null and must be set first.
        return new ProcessAlertResponse();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsResponse()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response();
    }

    /**
     * Create an instance of {@link GetSubAlertsResponse }
     * 
     */
    public GetSubAlertsResponse createGetSubAlertsResponse()
    {
        return new GetSubAlertsResponse();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel createGetAlertTransactionsResponseGetAlertTransactionsResultStreamsCmodel()
    {
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel();
    }

    /**
     * Create an instance of {@link GetActionableEntities }
     * 
     */
    public GetActionableEntities createGetActionableEntities()
    {
        return new GetActionableEntities();
    }

    /**
     * Create an instance of {@link GetActionableEntitiesStreams.Search.Value }
     * 
     */
    public GetActionableEntitiesStreams.Search.Value createGetActionableEntitiesStreamsSearchValue()
    {
        return new GetActionableEntitiesStreams.Search.Value();
    }

    /**
     * Create an instance of {@link GetChartSeriesResponse }
     * 
     */
    public GetChartSeriesResponse createGetChartSeriesResponse()
    {
        return new GetChartSeriesResponse();
    }

    /**
     * Create an instance of
     * {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc }
     * 
     */
    public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc createProcessAlertResponseResponseProcessAlertResponseResultParametersRc()
    {
        // A new Rc holds value 0, because int fields default to zero. A reply without rc leaves
        // Parameters.rc null; it does not produce an Rc with 0.
        return new ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc();
    }

    /**
     * Create an instance of
     * {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom }
     * 
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom createGetActionableEntitiesResponseGetActionableEntitiesResultStreamsCustom()
    {
        return new GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom();
    }

    /**
     * Create an instance of {@link ProcessAlertResponseResponse }
     * 
     */
    public ProcessAlertResponseResponse createProcessAlertResponseResponse()
    {
        // This root element's only child, processAlertResponseResult, starts null. Unmarshalling
        // fills it from the reply.
        return new ProcessAlertResponseResponse();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value createGetAlertTransactionsResponseGetAlertTransactionsResultStreamsCustomValue()
    {
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value();
    }

    /**
     * Create an instance of {@link GetAlertTransactions }
     * 
     */
    public GetAlertTransactions createGetAlertTransactions()
    {
        // The returned GetAlertTransactions is empty. All of its fields must be set by the caller;
        // no defaults are applied here.
        return new GetAlertTransactions();
    }

    /**
     * Create an instance of
     * {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value }
     * 
     */
    public GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value createGetChartSeriesResponseGetChartSeriesResultStreamsResponseValue()
    {
        return new GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value();
    }

    /**
     * Create an instance of {@link GetActionableEntitiesResponse }
     * 
     */
    public GetActionableEntitiesResponse createGetActionableEntitiesResponse()
    {
        return new GetActionableEntitiesResponse();
    }

    /**
     * Create an instance of
     * {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams }
     * 
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams createGetAlertTransactionsResponseGetAlertTransactionsResultStreams()
    {
        // The returned Streams is detached. Attach it to a GetAlertTransactionsResult through that
        // result's setter before marshalling.
        return new GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams();
    }

}
