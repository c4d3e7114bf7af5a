package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB looks up this class when a context is built from the package name. Classes returned by
 * these methods are registered with that context even if nothing else refers to them. Method names
 * must be unique, which is why each spells out the full nesting path: several nested classes share
 * simple names such as Value, RespL and Streams. The order of the methods has no effect.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.sso.fraud.sna
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespNValue() {
        // Each method returns a new instance with every field null. Callers must fill required
        // children themselves before marshalling, because nothing here sets them.
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsParameters }
     */
    public GetSocialNetworkNodeDetailsParameters createGetSocialNetworkNodeDetailsParameters() {
        // Parameter objects are also created empty, with no defaults applied.
        return new GetSocialNetworkNodeDetailsParameters();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNode }
     */
    public GrowSocialNetworkNode createGrowSocialNetworkNode() {
        return new GrowSocialNetworkNode();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphsValue() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResult() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN.Value }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN.Value createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespNValue() {
        // The Get and Grow responses each nest their own RespN.Value class, and only the full path
        // tells them apart.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN.Value();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespN() {
        // Creating RespN does not create its Value. Call the matching Value factory and set the
        // result, otherwise value stays null.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodelValue() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams createGetSocialNetworkResponseGetSocialNetworkResultStreams() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL.Value }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL.Value createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespLValue() {
        // This is the link-table holder for the grow response; its TABLE comes from the link
        // package.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL.Value();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG.Value }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG.Value createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespGValue() {
        // This is the group-table holder and pairs with the RespG factory further down.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespLValue() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponseValue() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphs() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse }
     */
    public GrowSocialNetworkNodeResponse createGrowSocialNetworkNodeResponse() {
        // Within the grow response tree, only this class carries a root element annotation. It is
        // the object to pass to marshal and the one to expect back from unmarshal.
        return new GrowSocialNetworkNodeResponse();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespN() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse }
     */
    public GetSocialNetworkResponse createGetSocialNetworkResponse() {
        // This is the Get-response counterpart of the grow response root above.
        return new GetSocialNetworkResponse();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult createGetSocialNetworkResponseGetSocialNetworkResult() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel createGetSocialNetworkResponseGetSocialNetworkResultStreamsCmodel() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel();
    }

    /**
     * Create an instance of {@link GetSocialNetworkParameters }
     */
    public GetSocialNetworkParameters createGetSocialNetworkParameters() {
        return new GetSocialNetworkParameters();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetails }
     */
    public GetSocialNetworkNodeDetails createGetSocialNetworkNodeDetails() {
        return new GetSocialNetworkNodeDetails();
    }

    /**
     * Create an instance of {@link GetSocialNetwork }
     */
    public GetSocialNetwork createGetSocialNetwork() {
        return new GetSocialNetwork();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespG() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespG() {
        // It has the same nesting as the Get variant above but is a distinct class, so instances
        // of the two are not interchangeable.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResult() {
        // This is the holder for Streams, and its streams field starts out null.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodel() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value createGetSocialNetworkResponseGetSocialNetworkResultStreamsCmodelValue() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespGValue() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value();
    }

    /**
     * Create an instance of {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL }
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL createGetSocialNetworkResponseGetSocialNetworkResultStreamsRespL() {
        return new GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response }
     */
    public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response createGetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponse() {
        return new GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeParameters }
     */
    public GrowSocialNetworkNodeParameters createGrowSocialNetworkNodeParameters() {
        return new GrowSocialNetworkNodeParameters();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreamsRespL() {
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL();
    }

    /**
     * Create an instance of {@link GetSocialNetworkNodeDetailsResponse }
     */
    public GetSocialNetworkNodeDetailsResponse createGetSocialNetworkNodeDetailsResponse() {
        return new GetSocialNetworkNodeDetailsResponse();
    }

    /**
     * Create an instance of {@link GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams }
     */
    public GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams createGrowSocialNetworkNodeResponseGrowSocialNetworkNodeResultStreams() {
        // This is the Streams holder for the grow response. Set RespL, RespG and RespN before
        // marshalling, since all three are marked required but none is created here.
        return new GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams();
    }

}
