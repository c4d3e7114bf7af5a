/*
 * Sends an image from the configured static content folder as a JPEG, re-encoded at quality 0.9.
 * The requested name is first resolved to a canonical file and checked to lie inside that folder.
 * Names outside it, missing or unreadable files, and images that cannot be decoded all get 404.
 * POST is always refused.
 */
package com.ralnoro.sso.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StoredImageServlet extends HttpServlet {

    private static final long serialVersionUID = -4194166613339409710L;

    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
     *      response)
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        // The image name is appended directly to the configured path, so the path's trailing
        // separator, or the lack of one, shapes the result.
        File imageFile = resolveImageFile(
                ApplicationProperties.getInstance().getProperty(
                        "static.content.path"),
                request.getParameter("imageName"));
        if (imageFile == null || !imageFile.isFile() || !imageFile.canRead()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        BufferedImage bufferedImg = ImageIO.read(imageFile);
        // ImageIO.read returns null when no installed reader recognises the file, so undecodable
        // content gets 404 rather than an exception.
        if (bufferedImg == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
        JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImg);

        // The image is re-encoded at this quality whatever its stored format, so the bytes sent
        // differ from the file on disk.
        float quality = 0.9f;
        param.setQuality(quality, true);
        encoder.setJPEGEncodeParam(param);
        encoder.encode(bufferedImg);

        byte[] imageByteArray = out.toByteArray();

        response.setContentType("image/jpeg");
        response.getOutputStream().write(imageByteArray);
        response.getOutputStream().flush();
    }

    /**
     * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse
     *      response)
     */

    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {

        // Only GET serves images.
        throw new ServletException("Invalid Request type");

    }

    /**
     * Resolves the requested image below the static content path, returning
     * null when the resulting file lies outside that folder.
     */
    private static File resolveImageFile(String basePath, String imageName)
            throws IOException {
        // A missing property becomes the literal text "null" here, not a NullPointerException.
        String base = String.valueOf(basePath);
        // The canonical form resolves ".." and symbolic links before the containment check.
        File file = new File(base + imageName).getCanonicalFile();
        File baseDir;
        if (base.length() == 0) {
            baseDir = new File(".");
        } else if (base.endsWith("/") || base.endsWith(File.separator)) {
            baseDir = new File(base);
        } else {
            // Otherwise the base acts as a filename prefix, so its parent is the folder. For
            // "/data/img" and "x.jpg" the file is "/data/imgx.jpg", checked against "/data/".
            File parent = new File(base).getParentFile();
            baseDir = parent != null ? parent : new File(".");
        }
        String dirPath = baseDir.getCanonicalFile().getPath();
        // The trailing separator stops a sibling such as "/data/img2/a.jpg" from matching the
        // prefix "/data/img".
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        if (!file.getPath().startsWith(dirPath)) {
            return null;
        }
        return file;
    }

}
