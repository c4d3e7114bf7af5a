/*
 * Writes the icon list for the current vertical, bundle prefix and preferred locale as
 * HTML-escaped JSON. These values come from BaseServlet getters called after BaseServlet's doGet
 * has run. POST is handled as GET.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.sso.fraud.webapp.entities.Icon;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.sso.util.IconUtil;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class IconServlet extends BaseServlet {

  private static final long serialVersionUID = 3766693712519711897L;
  private static final Logger logger = Logger.getLogger(IconServlet.class);
  
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) {
    super.doPost(request, response);
    doGet(request, response);
  }

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) {
    super.doGet(request, response);
    
    String vertical = this.getVertical();
    String locale = this.getPreferredLocale(); 
    String bundlePrefix = this.getBundlePrefix();    
    
    // Any failure is logged and answered with plain text made of ERROR: and the exception message
    // instead of JSON. If even that write fails, the second error is ignored.
    try {
      List<Icon> iconLabelMap = IconUtil.getIcons(vertical, bundlePrefix, locale);
      response.getWriter().print(new HtmlEscapingGson().toJson(iconLabelMap));
    }
    catch (Exception e) {
      logger.error(e, e);
      try {
        // Send the errorMessage, and no other content
        response.getWriter().print("ERROR: " + e.getMessage());
      }
      catch (Exception ignored) {
      }
    }
  }
}
