/*
 * Accepts comment posts with file attachments and returns stored comments as threaded JSON for one
 * object id. processForm is reached from doPost. A multipart request is parsed and sanitized into
 * form fields, turned into Attachment and Comment objects under a lock on the servlet, then saved
 * through the attachment and comment services. Any other request loads comments, groups replies
 * under their topics and writes the threads with UTC dates and HTML-escaped strings. The author
 * field is shared by all requests on this instance, and it is written and read only inside that
 * lock.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.CommentThread;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.sso.fraud.webapp.servlet.util.MultiPartSanitizer;
import com.ralnoro.sso.util.GenericComparator;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;

public class CommentServlet extends BaseServlet {

  private static final long serialVersionUID = 7098027352496894904L;

  private static final Logger logger = Logger.getLogger(CommentServlet.class);
  private AttachmentServiceInterface attachmentService = null;
  private CommentServiceInterface commentService = null;
  /**
   * Name of the principal whose upload is being processed; set at the start of the synchronized
   * block in processForm and copied into each new comment and attachment.
   */
  private String author = "";
  /**
   * Supplies attachment ids; one instance is shared by all requests on this servlet.
   */
  private Random random = null;

  /**
   * Resolves both service beans by name once per servlet instance; both request paths in
   * processForm rely on them being set.
   */
  @Override
  public void init() throws ServletException {
    this.commentService =
        (CommentServiceInterface) SpringComponentFacade.getInstance().getComponent(
            "commentService");
    this.attachmentService =
        (AttachmentServiceInterface) SpringComponentFacade.getInstance().getComponent(
            "attachmentService");
    random = new Random();
  }

  /**
   * Builds an unsaved Comment from the sanitized form fields; subject, objectId, text and parentId
   * are each read with toString, so all four must be present. A parentId of 0 makes the comment a
   * topic, and any other value makes it a reply to the topic with that id.
   */
  private Comment createComment(Map<String, Object> formFields) {
    String subject = formFields.get("subject").toString();
    // Subjects are capped at 255 characters: a 300-character subject keeps its first 255.
    if (subject.length() > 255) {
      subject = subject.substring(0, 255);
    }
    Comment c = new Comment();
    c.setObjectId(formFields.get("objectId").toString());
    // Object type is fixed at 0, the same value retrieveComments queries with.
    c.setObjectType(0L);
    c.setSubject(subject);
    c.setAuthor(author);
    c.setCreatedOn(new java.util.Date());
    c.setText(formFields.get("text").toString());

    Long parentId = Long.parseLong(formFields.get("parentId").toString());
    if (parentId != null) {
      c.setParentId(parentId);
    }
    return c;
  }

  /**
   * Create an attachment to attach to a {@link Comment}
   * 
   * @param item the {@link FileItem} to use to construct the {@link Attachment}
   * @param formFields fields from the POST form used to build the {@link Attachment}
   * @return a new {@link Attachment}, but it has not yet been sent to the
   *         {@link AttachmentServiceInterface} yet
   */
  private Attachment createAttachment(FileItem item, Map<String, Object> formFields) {
    Attachment a = new Attachment();
    // Backslashes are normalized so Windows and Unix client paths both reduce to the bare name:
    // C:\docs\a.pdf becomes C:/docs/a.pdf, the last slash is at index 7, and the file name is
    // a.pdf; a name without separators stays as is.
    int i = item.getName().replace('\\', '/').lastIndexOf("/");
    String fileName = i >= 0 ? item.getName().substring(i + 1) : item.getName();
    // Storage URL is 0_ plus the objectId, a slash and the file name, so objectId 42 with a.pdf
    // gives 0_42/a.pdf.
    a.setUrl("0_" + formFields.get("objectId") + "/" + fileName);
    a.setCreatedOn(new java.util.Date());
    // Id is drawn at random here rather than taken from the attachment service.
    a.setId(random.nextLong());
    a.setName(fileName);
    a.setDocType(item.getContentType());
    a.setContentsType(item.getContentType());
    // item.get() puts the whole upload into the attachment as a byte array, so processForm can
    // delete the items afterwards.
    a.setContents(item.get());
    a.setObjectId(formFields.get("objectId").toString());
    a.setObjectType(0L);
    a.setType((String) formFields.get("objectType"));
    a.setCreator(author);
    a.setDescription("Uploaded by " + a.getCreator() + " on " + a.getCreatedOn() + " RE: "
        + a.getObjectType() + "_" + a.getObjectId());
    return a;
  }

  /**
   * Loads the comments for one object id under object type 0, then fetches attachments with one
   * service call per comment before threading them.
   */
  private Set<CommentThread> retrieveComments(Long objectType, String objectId) {
    List<Comment> comments = this.commentService.find(0L, objectId);

    for (Comment comment : comments) {
      comment.setAttachments(this.commentService.getAttachmentsForComment(comment.getId()));
    }

    // ** Organize the comments into threads so they can be consumed by the UI **//
    return organizeComments(comments);
  }

  /**
   * Groups a flat comment list into threads: each comment with parentId 0 opens a thread keyed by
   * its topic id, and a reply joins the thread whose key equals its parentId. A reply is dropped
   * when that thread does not exist yet, for instance when the reply comes before its topic in the
   * list or points at another reply.
   */
  private Set<CommentThread> organizeComments(List<Comment> comments) {
    Map<Long, CommentThread> _comments = new TreeMap<Long, CommentThread>();
    for (Comment c : comments) {
      if (c.getParentId() == 0) {
        CommentThread thread = new CommentThread(c);
        _comments.put(thread.getTopicId(), thread);
      }
      else {
        CommentThread thread = _comments.get(c.getParentId());
        if (thread != null) {
          thread.addComment(c);
        }
      }
    }

    // The comparator, built on getNewestPostDate with ascending turned off, must be in place
    // before the set is filled, since a TreeSet orders elements as they are inserted.
    GenericComparator<CommentThread> comparator = new GenericComparator<CommentThread>("getNewestPostDate", true);
    comparator.setAscending(false);
    Set<CommentThread> threads = new TreeSet<CommentThread>(comparator);
    threads.addAll(_comments.values());

    return threads;
  }

  /**
   * Handle the request and response to the page
   * 
   * @param request
   * @param response
   * @throws FileUploadException
   * @throws IOException
   */
  private void processForm(HttpServletRequest request, HttpServletResponse response)
      throws FileUploadException, IOException {
    // The principal is looked up with the key of the session's waf_security security context; it
    // is loaded before either branch, though only the upload branch reads its name.
    SSOPrincipal principal =
        AGPAdminProvider.loadUserSessionInfo(request, ((SecurityContext) (request.getSession()
            .getAttribute("waf_security"))).getKey());
    MultiPartSanitizer sanitizer = new MultiPartSanitizer();
    // Check that we have a file upload request
    boolean isMultipart = ServletFileUpload.isMultipartContent(request);

    if (isMultipart) {

      // Create a factory for disk-based file items
      FileItemFactory factory = new DiskFileItemFactory();

      // Create a new file upload handler
      ServletFileUpload upload = new ServletFileUpload(factory);

      // Parse the request
      List<FileItem> items = upload.parseRequest(request);
      Iterator<FileItem> iterator = items.iterator();
      List<Attachment> attachments = new ArrayList<Attachment>();
      Attachment attachment = null;
      Map<String, Object> formFields = new HashMap<String, Object>();
      // The sanitizer's returned map is the only source of form values for createComment and
      // createAttachment below.
      formFields = sanitizer.sanitizeFileItems(items, request);
      // Process the uploaded items
      iterator = items.iterator();
      Comment comment = null;

      // Locks the servlet instance because author is a field shared across request threads.
      // Setting it and building every object that reads it must happen without another request
      // changing it in between.
      synchronized (this) {
        author = principal.getName();

        // Collect the uploaded files as attachments
        while (iterator.hasNext()) {
          FileItem item = iterator.next();
          logger.debug("Field Name: " + item.getFieldName() + ", Name: " + item.getName()
              + ", String: " + item.getString());
          // Only file parts with a non-empty name become attachments; form fields and empty file
          // inputs are skipped.
          if (!item.isFormField()) {
            if ((item.getName() != null) && !item.getName().equals("")) {
              attachment = createAttachment(item, formFields);
              attachments.add(attachment);
            }
          }
        }
        // No comment is built when the sanitizer returned no fields, and in that case the
        // collected attachments are not saved either.
        if (formFields.size() > 0) {
          comment = createComment(formFields);
        }
      }
      // Deleting the items removes any temporary files the disk-based factory wrote; the
      // attachments already hold their bytes.
      for (FileItem item : items) {
        item.delete();
      }
      if (comment != null) {
        // Each attachment is linked to the comment and saved before the comment itself is created.
        if (attachments.size() > 0) {
          for (Attachment a : attachments) {
            comment.addAttachment(a);
            this.attachmentService.create(a);
          }
        }
        this.commentService.create(comment);
      }

      // The upload branch answers with a fixed success object whether or not a comment was saved.
      Map<String, String> success = new HashMap<String, String>();
      success.put("success", "success");
      response.getWriter().print(new HtmlEscapingGson().toJson(success));
    }
    else {
      // Dates are written as UTC timestamps, and every string is HTML-escaped on the way out.
      Gson gson =
          new GsonBuilder().registerTypeAdapter(Date.class, new CommentSerializer())
              .registerTypeAdapter(String.class, new HtmlEscapingGson.HtmlEscapingStringSerializer())
              .create();

      // Not an upload: look up the comments and send those back.
      Set<CommentThread> set = retrieveComments(0l, request.getParameter("objectId"));
      
      String commentList = gson.toJson(set);
      try {
        response.getWriter().print(commentList);
      }
      catch (IOException e) {
        logger.error("Failed to write out commentList", e);
      }
    }
  }

  /**
   * Formats each Date as year-month-day, a literal T, hour-minute-second and a literal Z, always
   * in UTC regardless of the server's time zone.
   */
  protected class CommentSerializer implements JsonSerializer<Date> {

    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
    	// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, out of shared
    	// state.
    	DateFormat dateFormat = new SimpleDateFormat(
    			"yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    	dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  		String dateFormatAsString = dateFormat.format(date);
      return new JsonPrimitive(dateFormatAsString);
    }
    
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ralnoro.sso.fraud.webapp.servlet.BaseServlet#doPost(javax.servlet.http.HttpServletRequest,
   * javax.servlet.http.HttpServletResponse)
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) {

    // BaseServlet's doPost runs first. Upload parse and write failures are logged and turned into
    // a 500 status.
    try {
      super.doPost(request, response);
      processForm(request, response);
    }
    catch (FileUploadException e1) {
      logger.error("Failed to upload comments attachment file", e1);
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
    catch (IOException e1) {
      logger.error("Failed to upload comments attachment file", e1);
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
  }
}
