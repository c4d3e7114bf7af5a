/*
 * Abstract Axis stub base that, unless configuration sets useAnonymousWebUser, adds a security
 * header to the request headers of each call. The header carries a UsernameToken holding a
 * one-time username and password generated from the user context in the current Flex session. Any
 * failure while building the header is logged and rethrown as a new AxisFault.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.sso.util.ApplicationProperties;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import javax.xml.soap.SOAPElement;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.log4j.Logger;

/**
 * Base class for Axis Stubs
 */
public abstract class SNAAxisStub extends Stub {
  private final static Logger logger = Logger.getLogger(SNAAxisStub.class);

  private final static String SECURITY_ELEMENT = "Security";
  private final static String USERNAMETOKEN_ELEMENT = "UsernameToken";
  private final static String USERNAME_ELEMENT = "Username";
  private final static String PASSWORD_ELEMENT = "Password";

  /**
   * Read once per stub instance when it is constructed, so later configuration changes do not
   * affect existing stubs.
   */
  private boolean enableSecurity = !ApplicationProperties.configuration.useAnonymousWebUser;

  @Override
  protected void setRequestHeaders(Call call) throws AxisFault {
    // Base headers are set first, and the security header is added after them.
    super.setRequestHeaders(call);
    try {
      if (enableSecurity) {
        //
        // Get the credentials of the user from the flex session
        //
        FlexSession session = FlexContext.getFlexSession();
        UserContextInterface userContext = (UserContextInterface) session.getAttribute(AGPAdminProvider.USER_CONTEXT_KEY);
        UserIdentityInterface identity = userContext.getAuthServer().generatePassword(null);
        String oneTimeUserId = (String) identity.getPrincipal();
        String oneTimePassword = (String) identity.getCredential();

        //
        // Add the user credentials as a header on the request
        //
        SOAPHeaderElement securityHeader = new SOAPHeaderElement("", SECURITY_ELEMENT);

        // Builds Security > UsernameToken > Username and Password, with the security element in an
        // empty namespace.
        SOAPElement userNameToken = securityHeader.addChildElement(USERNAMETOKEN_ELEMENT);

        SOAPElement userName = userNameToken.addChildElement(USERNAME_ELEMENT);
        userName.addTextNode(oneTimeUserId);
        SOAPElement password = userNameToken.addChildElement(PASSWORD_ELEMENT);
        password.addTextNode(oneTimePassword);
        call.addHeader(securityHeader);
      }
    } catch (Exception e) {
      // Catch any type of exception and re-throw it as an AxisFault
      logger.error("Could not set security header", e);
      // The new fault carries no cause, so the original exception appears only in the log.
      throw new AxisFault();
    }
  }
}
