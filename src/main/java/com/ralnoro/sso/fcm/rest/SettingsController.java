/*
 * Serves two read-only GET endpoints under "settings": one reports where the client should be sent
 * on session timeout along with the session's inactivity limit, the other builds an about record.
 * The about path fills fixed product fields, then reads a build date from a properties resource in
 * the servlet context, parses it as an ISO date-time and formats it with the user's preferred
 * date-time pattern for the request locale. A missing or unreadable properties resource falls back
 * to a built-in default date instead of failing the request.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.services.ServiceException;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.representation.AboutRep;
import com.ralnoro.sso.fcm.representation.TimeoutRep;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.svcs.webapp.resolvers.PreferenceResolver;
import com.ralnoro.svcs.webapp.util.ServletUtil;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
@RequestMapping(value="settings")
public class SettingsController {

    private final Logger LOGGER = Logger.getLogger(SettingsController.class);
    
    @Autowired
    private PreferenceResolver preferenceResolver;
    
    @RequestMapping(value="/timeout", method=RequestMethod.GET, headers="!Accept-Item")
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<TimeoutRep> getTimeoutUrl(HttpServletRequest request) throws ServiceException, RemoteException {
        TimeoutRep timeoutRep = new TimeoutRep();
        
        timeoutRep.setUrl(ServletUtil.getTimeoutUrl(request));
        // getSession() with no argument creates a session if the request has none, so this always
        // yields a value; the servlet API expresses it in seconds, and a negative value means the
        // session never expires.
        timeoutRep.setMaxInactiveInterval(request.getSession().getMaxInactiveInterval());
        
        return new ResponseEntity<TimeoutRep>(timeoutRep, HttpStatus.OK);
    }
    
    
    @RequestMapping(value="/about", method=RequestMethod.GET, headers="!Accept-Item")
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<AboutRep> getAbout(HttpServletRequest request) throws ServiceException, RemoteException {

        AboutRep aboutRep = createAbout(request);
        
        return new ResponseEntity<AboutRep>(aboutRep, HttpStatus.OK);
    }
    
    
    private AboutRep createAbout(HttpServletRequest request) {
        AboutRep aboutRep = new AboutRep();
        aboutRep.setCopyright("Copyright(c) 2019 by Example Software Ltd., Sampletown, XY 00000");
        aboutRep.setProductName("Financial Crimes Monitor");
        aboutRep.setRelease("6.3");
        aboutRep.setSasRelease("9.4");
        // Every other about field is a fixed literal; only the build date and the platform list
        // are computed per call.
        aboutRep.setBuildDate(findBuildDate());
        aboutRep.setSupportedPlatforms(createPlatformsList());
        return aboutRep;
    }
    
    private String findBuildDate() {
        // The same locale picks the preferred pattern and drives SimpleDateFormat, so localized
        // month or day names match the chosen pattern.
        Locale locale = LocaleContextHolder.getLocale();
        
        Properties buildProperties = getBuildProperties();
        // The default is used both when the key is absent and when the resource could not be read,
        // because getBuildProperties then returns an empty Properties object.
        String buildDateValue = buildProperties.getProperty("build.date", "2020-02-17T15:08:00-05:00");
        // The parser accepts an offset in the string; toDate turns it into an instant, and
        // SimpleDateFormat renders it in the JVM default time zone, so the shown hour can differ
        // from the offset written in the file.
        DateTime buildDate = ISODateTimeFormat.dateTimeParser().parseDateTime(buildDateValue);
        
        String pattern = preferenceResolver.getTimeDateFormat().getPattern(locale);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        
        return simpleDateFormat.format(buildDate.toDate());
    }
    
    /**
     * Never returns null: a missing resource or a failed read both yield an empty or partly filled
     * Properties object.
     */
    private Properties getBuildProperties() {
        
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = ApplicationProperties.getInstance().getServletContext().getResourceAsStream("/Client/dist/fcmClient/build.properties");
            if(inputStream == null) {
                // Returning here still runs the finally block; closeInputStream ignores the null
                // stream.
                return properties;
            }
            properties.load(inputStream);
        } catch (IOException e) {
            // The read failure is only logged, so the caller falls back to the default build date.
            LOGGER.warn(Messages.get("logger.error.could.not.read.file.fmt", "/Client/dist/fcmClient/build.properties"));
        } finally {
            closeInputStream(inputStream);
        }
        
        return properties;
    }
    
    /**
     * Close failures are logged and swallowed so they cannot replace the result computed in the
     * caller's try block.
     */
    private void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                LOGGER.warn(Messages.get("logger.error.closing.input.stream.txt"));
            }
        }
    }
    
    /**
     * A new list is built on each call, so callers cannot change a shared instance.
     */
    private ArrayList<String> createPlatformsList() {
        ArrayList<String> supportedPlatforms = new ArrayList<String>();
        supportedPlatforms.add("Mozilla Firefox 60.0+");
        supportedPlatforms.add("Google Chrome 67.0+");
        supportedPlatforms.add("Microsoft Edge 42.1+");
        
        return supportedPlatforms;
    }
}
