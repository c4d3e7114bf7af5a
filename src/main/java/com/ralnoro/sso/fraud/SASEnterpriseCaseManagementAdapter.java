/*
 * Sends a list of entities to a case-management web service as a single create request and returns
 * the service's per-item results. It reads the service and token URLs from application
 * configuration and takes a one-time user identity from the Flex session's user context. It then
 * obtains a token with those credentials, attaches the token client to the service proxy, and has
 * SASEnterpriseCaseManagementDataProvider build the request. Errors and warnings of each returned
 * result are logged. Failures from the token, request-building or service calls make the method
 * return null, while failures while reading the session credentials propagate to the caller.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateError;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateRequest;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResponse;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResult;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResults;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateWarning;
import com.ralnoro.solutions.casemgmt.webservice.proxy.CaseManagementServiceInterfaceProxy;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SASEnterpriseCaseManagementAdapter extends CaseManagementProvider {

    final static private Logger logger = Logger.getLogger(SASEnterpriseCaseManagementAdapter.class);

    /**
     * The first entity in entities becomes the case and the rest its incidents; role is accepted
     * but not read here. Returns the raw result list, or null when anything inside the try block
     * throws.
     */
    @SuppressWarnings("unchecked")
    public List referToCaseManagement(String vertical, String role, String assignee, String comment,
            List entities) throws Exception {
        List<CreateResult> resultList = null;
        String ecmServiceURL = ApplicationProperties.configuration.getSas_ecmservice_url();
        String sasWipURL = ApplicationProperties.configuration.getSas_wipservice_url();

        //
        // Get the credentials of the user from the flex session
        //
        FlexSession session = FlexContext.getFlexSession();
        // These lookups sit outside the try block, so a missing user context or identity throws to
        // the caller instead of producing a null result.
        UserContextInterface userContext = (UserContextInterface) session.getAttribute(AGPAdminProvider.USER_CONTEXT_KEY);
        // A fresh one-time identity is generated on each call; its principal and credential are
        // cast to String and used as the token username and password.
        UserIdentityInterface identity = userContext.getAuthServer().generatePassword(null);
        String username = (String) identity.getPrincipal();
        String password = (String) identity.getCredential();

        try {
            //
            // Create an STS client and obtain an STS token
            //
            SecurityTokenServiceClient stsClient = new SecurityTokenServiceClient(sasWipURL, username, password);
            // The token is requested before any case data is built, so a token failure is caught
            // below and ends the call with null before the service is contacted.
            stsClient.obtainToken();

            //
            // Create Case Management service from ECM client and attach the STS specifying the user
            //
            CaseManagementServiceInterfaceProxy caseManagementService = new CaseManagementServiceInterfaceProxy(ecmServiceURL);
            // The proxy authenticates its calls through this token client, which already holds the
            // token obtained above.
            caseManagementService.setStsClient(stsClient);

            // Create request object
            CreateRequest createRequest = new SASEnterpriseCaseManagementDataProvider().generateCreateRequestObject(entities, vertical, assignee, comment);

            //
            // Create the case
            //
            CreateResponse createResponse = caseManagementService.create(createRequest);

            // A response without results fails with a NullPointerException here, which is caught
            // below and turns into a null return.
            CreateResults createResults = createResponse.getCreateResults();
            resultList = createResults.getResultList();

            // Results that carry a ref id are keyed by it; a later result with the same ref id
            // replaces the earlier entry.
            Map<String, CreateResult> resultByRefMap = new HashMap<String, CreateResult>();
            for (CreateResult result : resultList) {
                if (result.getRefId() != null) {
                    resultByRefMap.put(result.getRefId(), result);
                }
                // Each result's code and ref id go to standard error, independent of the logger.
                System.err.println(result.getResultCode() + " : " + result.getRefId());

                List<CreateError> errorList = result.getErrorList();
                for (CreateError error : errorList) {
                    String message = error.getMessage();
                    if (message == null) {
                        // With no message text, only the error code's name is logged.
                        logger.error("CreateErrorCode: " + error.getErrorCode().name());
                    } else {
                        logger.error(message + " (CreateErrorCode: " + error.getErrorCode() + ")");
                    }
                }
                List<CreateWarning> warningList = result.getWarningList();
                for (CreateWarning warning : warningList) {
                    String message = warning.getMessage();
                    if (message == null) {
                        // Warnings are logged at error level too, with the code's name alone when
                        // there is no message.
                        logger.error("CreateWarningCode: " + warning.getWarningCode().name());
                    } else {
                        logger.error(message + " (CreateWarningCode: " + warning.getWarningCode().name() + ")");
                    }
                }
            }

        } catch (Exception exception) {
            System.out.println("            Exception");
            System.out.println(exception.toString());
            exception.printStackTrace(System.out);
            // Null here means the request could not be completed; callers must check for it.
            return null;
        }
        return resultList;
    }
}
