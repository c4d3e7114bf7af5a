/*
 * Loads an image file named by the imageName request parameter from the static content directory,
 * re-encodes it as JPEG at quality 0.9 and writes the bytes to the response. Only GET is served,
 * and POST always fails with a ServletException.
 */
package com.ralnoro.sso.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves an image from the static content path re-encoded as JPEG
 *
 */
@SuppressWarnings("restriction")
public class StoredImageServlet extends HttpServlet {

	private static final long serialVersionUID = -4194166613339409710L;

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, java.io.IOException {
    	String imageName = req.getParameter("imageName");
    	// keep requests inside the static content directory
    	if (imageName != null && imageName.contains("..")) {
    		throw new ServletException("Invalid image name");
    	}
    	// The name is appended directly to STATIC_CONTENT_PATH, so that path must end with a
    	// separator; a null name is concatenated as the text "null".
    	BufferedImage bufferedImg = ImageIO.read(new File(ApplicationProperties.configuration.STATIC_CONTENT_PATH + imageName));
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
 	       
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImg);
        float quality = 0.9f;   
        // Quality runs from 0 to 1, and the second argument forces baseline-compatible
        // quantization tables.
        param.setQuality(quality, true);
        encoder.setJPEGEncodeParam(param);
        encoder.encode(bufferedImg);
        // The image is fully encoded in memory before the content type is set or any byte is sent,
        // so a failed encode leaves the response untouched.
        byte[] imageByteArray = out.toByteArray();
             
        resp.setContentType("image/jpeg");
        resp.getOutputStream().write(imageByteArray);
        resp.getOutputStream().flush();
    }
	
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, java.io.IOException {
		throw new ServletException("Invalid Request type");
	}

}
