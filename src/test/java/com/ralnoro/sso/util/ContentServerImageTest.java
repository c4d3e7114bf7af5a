/*
 * Calls ImageUploadServlet and StoredImageServlet directly, with no session, checking where an
 * upload lands on disk and how a stored image is served. @BeforeClass only obtains the shared site
 * context, so it exists before either servlet runs.
 */
package com.ralnoro.sso.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import testsupport.SiteContext;

/** Images go to the content server (ImageUploadServlet) and come back as JPEG (StoredImageServlet). */
public class ContentServerImageTest {

	@BeforeClass
	public static void init() {
		SiteContext.get();
	}

	@Test
	public void uploadRebuildsLostFoldersAndStoresTheImage() throws Exception {
		ImageUploadServlet servlet = new ImageUploadServlet();
		// The folder is deleted first, so the upload has to create the whole path again.
		FileUtils.deleteDirectory(new File("target/content-server"));
		byte[] image = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 };
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/ImageUpload");
		request.addParameter("ae_id", "4711");
		request.addParameter("ae_type", "ACCOUNT");
		request.addParameter("img_id", "net work");
		// The image bytes travel as a Base64 string in the imageData parameter.
		request.addParameter("imageData", Base64.encodeBase64String(image));
		servlet.doPost(request, new MockHttpServletResponse());

		// The name joins ae_id, ae_type and img_id with underscores: 4711, ACCOUNT and "net work"
		// give 4711_ACCOUNT_network.jpg, the space dropped.
		File stored = new File("target/content-server/content/SNA/snapdf/4711_ACCOUNT_network.jpg");
		// The stored file must hold exactly the decoded bytes.
		assertArrayEquals(image, FileUtils.readFileToByteArray(stored));
	}

	/**
	 * A request without img_id makes doPost throw IOException.
	 */
	@Test(expected = IOException.class)
	public void uploadWithoutImageIdIsAnError() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/ImageUploadServlet");
		request.addParameter("ae_id", "4711");
		new ImageUploadServlet().doPost(request, new MockHttpServletResponse());
	}

	@Test
	public void storedImageIsServedAsJpegAndPathsOutsideTheFolderAreNot() throws Exception {
		File folder = new File(ApplicationProperties.getInstance().getProperty("static.content.path"));
		folder.mkdirs();
		// Written as a 30 by 20 PNG; the served answer is checked to be JPEG of the same size.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB), "png", new File(folder, "chart.png"));

		MockHttpServletResponse response = get("chart.png");
		assertEquals("image/jpeg", response.getContentType());
		BufferedImage served = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
		assertEquals(30, served.getWidth());
		assertEquals(20, served.getHeight());

		// A name that climbs out of the folder with ../ is answered with 404 rather than the file.
		assertEquals(404, get("../../../pom.xml").getStatus());
	}

	private static MockHttpServletResponse get(String imageName) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/StoredImage");
		request.addParameter("imageName", imageName);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new StoredImageServlet().doGet(request, response);
		return response;
	}
}
