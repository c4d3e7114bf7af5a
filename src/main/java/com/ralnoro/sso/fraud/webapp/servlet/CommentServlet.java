/*
 * Serves comments and their file attachments for an object identified by an object type and an
 * object ID, and answers in JSON. init puts three Spring-provided services into the servlet
 * context, and later calls read them back from there. doPost first sets UTF-8 and no-cache
 * headers. processForm then picks one branch by the action parameter or by multipart content: look
 * up a matching stored comment, add a plain comment, save a comment with uploads, or list all
 * threads. Subclasses supply getAuthor and may override the permission hooks, which by default
 * deny edit and delete and allow add and view.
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
import com.ralnoro.sso.fraud.beans.MutableComment;
import com.ralnoro.sso.fraud.webapp.servlet.util.MultiPartSanitizer;
import com.ralnoro.sso.util.GenericComparator;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;

/**
 * This Servlet stores and retrieves comments (and their attachments) that are
 * associated with an object, such as an alert. We store the ID of the object,
 * but not the data attributes themselves.
 * 
 * All data is returned (or written) in JSON format.
 * 
 * The implementation of this object must be thread safe!
 */
public abstract class CommentServlet extends HttpServlet {
    private static final long serialVersionUID = 7098027352496894904L;
    private static final Logger logger = Logger.getLogger(CommentServlet.class);

    protected static final String KEYPREFIX = "";

    /**
     * These names serve both as servlet context attribute keys and as the Spring component names
     * looked up in init.
     */
    protected static final String ATTACHMENTSERVICE = "attachmentService";
    protected static final String COMMENTSERVICE = "commentService";
    protected static final String COMMENTADMINSERVICE = "commentAdminService";
    /**
     * Request parameter and form field names; the client must send exactly these strings.
     */
    protected static final String COMMENTID = "commentId";
    protected static final String OBJECTID = "objectId";
    protected static final String OBJECTTYPE = "objectType";
    protected static final String OBJECTNAME = "objectName";
    protected static final String PARENTID = "parentId";
    protected static final String AUTHOR = "author";
    protected static final String TEXT = "text";
    protected static final String SUBJECT = "subject";
    protected static final String ID = "id";
    protected static final String NEWCOMMENT = "new";
    protected static final String DELETECOMMENT = "deleteComment";
    protected static final String DELETEATTACHMENTS = "deleteAttachments";
    protected static final String ATTACHMENTS = "attachments";
    protected static final String ACTION = "action";
    protected static final String UPDATE = "update";
    protected static final String HASATTACHMENTS = "hasAttachments";
    protected static final String ISNEWCOMMENT = "isNewComment";

    private static final ThreadLocal<String> actionTL = new ThreadLocal<String>();

    /**
     * Copies the three services from the Spring facade into servlet context attributes. The
     * private getters and retrieveComments read them from there, so request handling depends on
     * this having run.
     */
    public void init() throws ServletException {
        ServletContext c = getServletContext();
        c.setAttribute(ATTACHMENTSERVICE, SpringComponentFacade.getInstance().getComponent(ATTACHMENTSERVICE));
        c.setAttribute(COMMENTSERVICE, SpringComponentFacade.getInstance()
                .getComponent(COMMENTSERVICE));
        c.setAttribute(COMMENTADMINSERVICE, SpringComponentFacade.getInstance()
                .getComponent(COMMENTADMINSERVICE));
    }

    /**
     * Subclasses decide who the author is. New comments, updated comments and attachment creators
     * all take their author from here rather than from any request parameter.
     */
    public abstract String getAuthor(HttpServletRequest request);

    // Override these three methods with conditional logic to determine if a user can
    // add, edit or delete.
    public boolean canUserEdit(Comment c) {
        // Denies editing by default, so the lookup of an existing comment in the hasAttachments
        // branch and the whole update branch do nothing unless a subclass overrides this.
        return false;
    }

    /**
     * Denies deletion by default; the result is passed into each MutableComment built in
     * organizeComments.
     */
    public boolean canUserDelete(Comment c) {
        return false;
    }

    public boolean canUserAdd(long objectType) {
        // the objectId is not present here, so the security cannot be too fine grained.
        return true;
    }

    /*
     * Implementations of this comment friendly servlet should provide appropriate
     * security per comment thread. If the object being discussed cannot be viewed,
     * then the thread and its comments should not be allowed to be read.
     * 
     * @returns boolean indicating if current user has security to view the object
     * and the comments related to that object.
     * 
     * @param objectType refers to the comments objectType
     * 
     * @param objectId refers to the commented object's ID
     * 
     */
    public boolean canUserView(long objectType, String objectId) {
        // Allows viewing by default; when this returns false, retrieveComments finds no comments
        // and the listing branch answers 403.
        return true;
    }

    /**
     * 
     * Intended for use with subclasses whose restrictions on user access depend on
     * associating a Comment to some object of interest.
     * 
     * @param objectType
     * @param objectId
     * @return boolean
     */
    public boolean canUserAdd(long objectType, String objectId) {
        // Ignores the objectId by default and falls back to the type-only check, so overriding
        // either method changes add permission.
        return canUserAdd(objectType);
    }

    public String getDateFormat(Locale l) {
        // The locale is ignored here, so every client gets the same year-month-day and 24-hour
        // time pattern; CommentSerializer builds its formatter from this value for each date it
        // writes.
        return "yyyy-MM-dd HH:mm:ss";
    }

    protected Comment getComment(long commentID) {
        return getCommentService().getById(commentID);
    }

    protected long addComment(Comment c) {
        return getCommentService().create(c);
    }

    protected void updateComment(Comment c) {
        updateComment(c, true);
    }

    protected void updateComment(Comment c, boolean ignoreAttachments) {
        getCommentAdminService().update(c, ignoreAttachments);
    }

    protected void deleteComment(long commentID) {
        getCommentAdminService().delete(commentID);
    }

    protected Attachment getAttachment(long attachmentID) {
        return getAttachmentService().getByIdForceRefresh(attachmentID);
    }

    protected long addAttachment(Attachment a, Comment c) {
        // No service is called here; the attachment only joins the comment in memory, and the
        // returned id is whatever the attachment already carries.
        c.addAttachment(a);
        return a.getId();
    }

    protected void deleteAttachment(long attachmentID, Comment c) {
        getAttachmentService().delete(attachmentID);
    }

    /**
     * Builds an unsaved Comment from form fields. Subject, object ID, author and text must be
     * present, since each is read with toString.
     */
    private Comment createComment(Map<String, Object> formFields) {
        String subject = formFields.get(SUBJECT).toString();
        // Longer subjects are cut, so a 300-character subject keeps only its first 255 characters.
        if (subject.length() > 255) {
            subject = subject.substring(0, 255);
        }
        Comment c = new Comment();

        c.setObjectId(formFields.get(OBJECTID).toString());
        c.setObjectType(getObjectType(formFields));
        c.setSubject(subject);
        c.setAuthor(formFields.get(AUTHOR).toString());
        // The creation time is the server's current time, not a value from the client.
        c.setCreatedOn(new Date());
        c.setText(formFields.get(TEXT).toString());
        Long parentId;
        String sParentId = null;
        // A missing parent ID makes toString throw; the catch then returns, but the finally block
        // runs first and still sets parent 0 on the comment.
        try {
            sParentId = formFields.get(PARENTID).toString();
        } catch (NullPointerException e) {
            parentId = 0L;
            return c;
        } finally {
            // Empty, the literal "undefined" in any case, or missing all mean a top-level comment
            // with parent 0. Any other value is parsed, so "42" makes this a reply to comment 42,
            // and a non-number throws NumberFormatException out of the method.
            if (sParentId != null && sParentId.length() > 0 && !sParentId.equalsIgnoreCase("undefined"))
                parentId = Long.parseLong(sParentId);
            else
                parentId = 0L;
            c.setParentId(parentId);
        }
        return c;
    }

    /**
     * Turns one uploaded file into an unsaved Attachment whose contents hold the whole file in
     * memory through item.get().
     */
    private Attachment createAttachment(FileItem item, Map<String, Object> formFields, HttpServletRequest request) {
        Attachment a = new Attachment();
        String fileName;
        // Browsers may send a full client path. Backslashes are turned into slashes first, so
        // C:\docs\a.pdf and /home/a.pdf both yield a.pdf.
        int i = item.getName().replace('\\', '/').lastIndexOf("/");
        fileName = (i >= 0) ? item.getName().substring(i + 1) : item.getName();
        // With object ID 123 and file a.pdf, the URL becomes 0_123/a.pdf.
        a.setUrl("0_" + formFields.get(OBJECTID) + "/" + fileName);
        a.setCreatedOn(new Date());
        a.setName(fileName);
        a.setDocType(item.getContentType());
        a.setContentsType(item.getContentType());
        a.setContents(item.get());
        a.setObjectId(formFields.get(OBJECTID).toString());
        a.setObjectType(getObjectType(formFields));
        // Type keeps the raw objectType string, while objectType above holds its parsed number,
        // which is 0 when the field is absent or not numeric.
        a.setType((String) formFields.get(OBJECTTYPE));
        a.setCreator(getAuthor(request));
        a.setDescription(createAttachmentDescription(a));
        return a;
    }

    protected String createAttachmentDescription(Attachment a) {
        // Joins creator, creation time, numeric type and object ID; for type 3 and object 123 the
        // description ends in 3_123.
        return a.getCreator() + " | " + a.getCreatedOn() + " | " + a.getObjectType() + "_" + a.getObjectId();
    }

    /**
     * Fetches comments only when canUserView allows, and otherwise returns an empty set. Each
     * comment's attachments are then loaded with a separate service call before the comments are
     * grouped into threads.
     */
    public Set<CommentThread> retrieveComments(Long objectType, String objectId) {
        ServletContext c = getServletContext();
        CommentServiceInterface commentService = (CommentServiceInterface) c.getAttribute(COMMENTSERVICE);
        List<Comment> comments;
        if (canUserView(objectType, objectId)) {
            comments = commentService.find(objectType, objectId);
        } else {
            comments = Collections.emptyList();
        }

        for (Comment comment : comments) {
            comment.setAttachments(commentService.getAttachmentsForComment(comment.getId()));
        }

        return organizeComments(comments);
    }

    @SuppressWarnings("unchecked")
    public Set<CommentThread> organizeComments(List<Comment> comments) {
        // Each comment with parent 0 starts a thread keyed by its topic ID. Any other comment
        // joins the thread stored under its parent ID, but only if that thread was added earlier
        // in the list; otherwise the comment is dropped.
        Map<Long, CommentThread> _comments = new TreeMap<Long, CommentThread>();

        // brute-force these things into place. TODO: Improve the algorithm
        for (Comment c : comments) {
            if (c.getParentId() == 0) {
                // Delete and edit permissions are evaluated once per comment and carried inside
                // the MutableComment.
                MutableComment mc = new MutableComment(c, canUserDelete(c), canUserEdit(c));
                CommentThread thread = new CommentThread(mc);
                _comments.put(thread.getTopicId(), thread);
            } else {
                CommentThread thread = _comments.get(c.getParentId());
                if (thread != null) {
                    MutableComment mc = new MutableComment(c, canUserDelete(c), canUserEdit(c));
                    thread.addComment(mc);
                }
            }
        }
        // Threads are ordered by the getNewestPostDate property, with ascending then turned off.
        GenericComparator<CommentThread> comparator = new GenericComparator<CommentThread>("getNewestPostDate", true);
        comparator.setAscending(false);
        Set<CommentThread> threads = new TreeSet<CommentThread>(comparator);
        threads.addAll(_comments.values());
        return threads;
    }

    /**
     * Process simple form data with no attachments and ajax transactions
     * 
     * @param request
     * @param response
     * @throws FileUploadException
     * @throws IOException
     */
    private void processForm(HttpServletRequest request, HttpServletResponse response)
            throws FileUploadException, IOException {
        // Dispatches on the action parameter first and on multipart content second; any other
        // request lists all threads for the object.
        String action = request.getParameter(ACTION);
        Map<String, Object> formFields;
        // Lets the client find the stored copy of a comment, either by ID or, for a new comment,
        // by matching text and subject, and writes it as JSON. Nothing is written when no comment
        // qualifies.
        if (action != null && action.equals(HASATTACHMENTS)) {
            CommentServiceInterface commentService = getCommentService();
            String isNewComment = request.getParameter(ISNEWCOMMENT);
            String comment;
            Long id;

            // Dates go through createDateSerializer, so they follow getDateFormat for the request
            // locale.
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, createDateSerializer(request.getLocale()))
                    .create();

            if (isNewComment == null) {
                // Without isNewComment, the id parameter is required; a missing or non-numeric id
                // throws NumberFormatException.
                id = Long.parseLong(request.getParameter(ID));
                Comment c;
                if (commentService.exists(id)) {
                    c = commentService.getById(id);

                    if (canUserEdit(c) && c.getAttachments().size() > 0) {
                        comment = gson.toJson(c);
                        try {
                            response.getWriter().print(comment);
                        } catch (IOException e) {
                            logger.error("Failed to write out comment", e);
                        }
                    }
                }

            } else {
                /*
                 * For a new comment, look for a stored comment with the same text and subject
                 * and write out the first one the user may add to.
                 */
                Long type = getObjectType(request);

                String objectId = request.getParameter(OBJECTID);
                String text = request.getParameter(TEXT);

                List<Comment> list = commentService.findWithText(type, objectId, text);

                if (list != null && list.size() > 0) {
                    for (Comment c : list) {
                        if (canUserAdd(c.getObjectType(), c.getObjectId())
                                && c.getSubject().equals(request.getParameter(SUBJECT))) {
                            String commentString = gson.toJson(c);
                            try {
                                response.getWriter().print(commentString);
                            } catch (IOException e) {
                                logger.error("Failed to write out comment", e);
                            }
                            break;
                        }
                    }
                }
            }
        } else if (action != null && action.equals(NEWCOMMENT)) {
            // The form map is built from request parameters so that createComment can be shared
            // with the multipart path. No response body is written for this action.
            formFields = new HashMap<String, Object>();

            formFields.put(OBJECTID, request.getParameter(OBJECTID));
            formFields.put(OBJECTNAME, request.getParameter(OBJECTNAME));
            formFields.put(PARENTID, request.getParameter(PARENTID));
            formFields.put(SUBJECT, request.getParameter(SUBJECT));
            formFields.put(TEXT, request.getParameter(TEXT));
            formFields.put(OBJECTTYPE, request.getParameter(OBJECTTYPE));
            // The author comes from getAuthor, not from the request's author parameter.
            formFields.put(AUTHOR, getAuthor(request));
            if (request.getParameter(AUTHOR) == null || request.getParameter(AUTHOR).length() == 0)
                formFields.put(AUTHOR, getAuthor(request));

            Comment c = createComment(formFields);
            // A refused add is silent: the client gets no body and a normal status.
            if (canUserAdd(c.getObjectType(), c.getObjectId()))
                addComment(c);
        } else if (ServletFileUpload.isMultipartContent(request)) {
            // Uploads go through a disk-backed item factory. Each parsed item is deleted
            // afterwards to release any temporary storage, but only after processing returns
            // normally.
            FileItemFactory factory = new DiskFileItemFactory();

            ServletFileUpload upload = new ServletFileUpload(factory);

            @SuppressWarnings("unchecked")
            List<FileItem> items = upload.parseRequest(request);
            processCommentWithAttachments(request, response, items);
            for (FileItem item : items) {
                item.delete();
            }
        }
        //otherwise just get all comments
        else {
            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, createDateSerializer(request.getLocale()))
                    .create();
            // Lists every thread for the object. When viewing is denied, the response has status
            // 403 and a body that is just the number 403.
            Long type = getObjectType(request);
            if (canUserView(type, request.getParameter(OBJECTID))) {
                Set<CommentThread> set = retrieveComments(type, request.getParameter(OBJECTID));
                String commentList = gson.toJson(set);
                try {
                    response.getWriter().print(commentList);
                } catch (IOException e) {
                    logger.error("Failed to write out commentList", e);
                }
            } else {
                response.setStatus(HttpServletResponse.SC_FORBIDDEN);
                response.setContentType("application/json");
                response.setCharacterEncoding("UTF-8");
                response.getWriter().print(HttpServletResponse.SC_FORBIDDEN);
            }
        }
    }

    /**
     * By default returns our inner class to handle JSON serialization
     * of Dates. Subclasses may override to insert their own serializers.
     * @param locale is used to account for the client locale.
     * @return instance of JsonSerializer for dates
     */
    protected JsonSerializer<Date> createDateSerializer(Locale locale) {
        // Subclasses may override this to change how dates appear in the comment JSON this servlet
        // writes.
        return new CommentSerializer(locale);
    }

    /**
     * Saves a comment from a multipart post. Form fields become a map, and file items become
     * attachments. The action then decides between updating an existing comment and creating a new
     * one.
     */
    private void processCommentWithAttachments(HttpServletRequest request, HttpServletResponse response,
            List<FileItem> items) throws FileUploadException, IOException {
        String action = request.getParameter(ACTION);
        /*
         * Create an instance of MultiPartSanitizer
         */

        MultiPartSanitizer sanitizer = new MultiPartSanitizer() {
            /**
             * Given a List of FileItems the returned result set will be all request form
             * parameters (ie) not file upload
             * 
             * Form parameter Strings are converted to UTF-8 Returns Map<String,Object>
             * 
             */
            public Map<String, Object> sanitizeFileItems(List<FileItem> fileItems, HttpServletRequest request) {
                Map<String, Object> sanitizedFormFields = new HashMap<String, Object>();

                Iterator<FileItem> iterator = fileItems.iterator();
                while (iterator.hasNext()) {
                    FileItem item = iterator.next();
                    if (item.isFormField()) {
                        try {
                            String fieldValue = item.getString("UTF-8");
                            // Translate \r\n char sequences to \n in the comment text.
                            if (item.getFieldName().equals(TEXT)) {
                                // Only the text field is normalized; a lone \r is left as is.
                                fieldValue = Pattern.compile("\r\n").matcher(fieldValue).replaceAll("\n");
                            }
                            sanitizedFormFields.put(item.getFieldName(), fieldValue);
                        } catch (UnsupportedEncodingException e) {
                            logger.error("Error Sanitizing File Items ", e);
                        }
                    }
                }
                return sanitizedFormFields;
            }
        };

        // loop thru FileItems, any attachments indicated will be from the form
        Iterator<FileItem> iterator = items.iterator();
        List<Attachment> attachments = new ArrayList<Attachment>();
        Attachment attachment = null;
        Map<String, Object> formFields = new HashMap<String, Object>();
        // The field map must be filled before any attachment is built, because createAttachment
        // reads the object ID and type from it.
        formFields = sanitizer.sanitizeFileItems(items, request);

        iterator = items.iterator();
        while (iterator.hasNext()) {
            FileItem item = iterator.next();

            logger.debug("Field Name: " + item.getFieldName() + ", Name: " + item.getName() + ", String: "
                    + item.getString());

            if (!item.isFormField()) {
                // A file input left empty in the form arrives with an empty name and is skipped.
                if (item.getName() != null && !item.getName().equals("")) {
                    attachment = createAttachment(item, formFields, request);
                    attachments.add(attachment);
                }
            }
        }
        // A post with no form fields saves nothing but still gets the success body.
        if (formFields.size() > 0) {
            CommentServiceInterface commentService = getCommentService();
            // Overrides any author field the client sent.
            formFields.put(AUTHOR, getAuthor(request));
            /*
             * Only add or update comments here. Deletion of comments handled elsewhere.
             */
            if (action != null && action.equals(UPDATE)) {
                // commentId is required; a missing field throws NullPointerException, and a
                // non-number throws NumberFormatException.
                Comment comment = commentService.getById(Long.parseLong(formFields.get(COMMENTID).toString()));

                // An update needs edit permission and non-empty text; the subject stays as stored.
                if (canUserEdit(comment) && formFields.get(TEXT).toString().length() > 0) {
                    comment.setText(formFields.get(TEXT).toString());
                    if (attachments.size() > 0) {
                        AttachmentServiceInterface attachmentService = getAttachmentService();
                        for (Attachment a : attachments) {
                            a.setObjectId(Long.valueOf(comment.getId()).toString());
                            // Attachments are pointed at the comment itself: the object ID becomes
                            // the comment's ID and the object type is set to 6.
                            a.setObjectType(6L);
                            long a_id = attachmentService.create(a);
                            // new attachments are created directly through the attachment service
                            // and the stored copies are added to the comment being updated.
                            comment.addAttachment(attachmentService.getById(a_id));
                        }
                    }
                    updateComment(comment, true);
                }
            } else {
                Comment comment = createComment(formFields);
                // A new comment needs add permission plus a non-empty subject and text; a missing
                // subject field would already have failed inside createComment.
                if (canUserAdd(comment.getObjectType(), comment.getObjectId()) && comment.getSubject().length() > 0
                        && comment.getText().length() > 0) {
                    // attachments are added to the comment and created together with it.
                    if (attachments.size() > 0) {
                        for (Attachment a : attachments) {
                            comment.addAttachment(a);
                        }
                    }
                    addComment(comment);
                }

            }
        }

        // This body is written whenever processing returns, whether or not a comment was stored.
        Map<String, String> success = new HashMap<String, String>();
        success.put("success", "success");
        String jsonResponse = new Gson().toJson(success);
        response.getWriter().print(jsonResponse);
    }

    /**
     * Formats each Date with the pattern from getDateFormat for the request locale. A new
     * SimpleDateFormat is built per call because that class is not thread-safe and the servlet
     * instance is shared across requests.
     */
    protected class CommentSerializer implements JsonSerializer<Date> {
        Locale locale;

        public CommentSerializer(Locale locale) {
            this.locale = locale;
        }

        public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            DateFormat dateFormat = new SimpleDateFormat(CommentServlet.this.getDateFormat(locale), locale);
            String dateFormatAsString = dateFormat.format(date);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    /**
     * doService must run before processForm reads any parameter. Upload and write failures become
     * status 500 with no body.
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        try {
            doService(request, response);
            processForm(request, response); // will branch to handle plain form entries and multipart forms
        } catch (FileUploadException e1) {
            logger.error("Failed to upload comments attachment file", e1);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } catch (IOException e1) {
            logger.error("Failed to upload comments attachment file", e1);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Sets up the basic GET and POST characteristics that this servlet requires.
     * 
     * @param takes an HttpServletRequest request object
     * @param takes an HttpServletResponse response object
     */
    private void doService(HttpServletRequest request, HttpServletResponse response) {
        try {
            // The request encoding only takes effect before parameters are first read.
            request.setCharacterEncoding("UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.error(e, e);
        }
        response.setCharacterEncoding("UTF-8");
        response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        response.setHeader("Pragma", "no-cache");
        response.setDateHeader("Expires", 0);
    }

    private Long getObjectType(HttpServletRequest request) {
        String objectType = request.getParameter(OBJECTTYPE);
        return getObjectType(objectType);
    }

    private Long getObjectType(Map<String, Object> fields) {
        String objectType = (String) fields.get(OBJECTTYPE);
        return getObjectType(objectType);
    }

    /**
     * Null or non-numeric input yields 0 instead of failing; for example, "7" gives 7 and "abc"
     * gives 0.
     */
    private Long getObjectType(String objectType) {
        Long type = 0L;

        if (objectType != null) {
            try {
                type = Long.parseLong(objectType);

            } catch (NumberFormatException e) {
            	logger.debug("Could not convert [" + objectType + "] into a Long.", e);
            }
        }
        return type;
    }

    private CommentServiceInterface getCommentService() {
        return (CommentServiceInterface) getServletContext().getAttribute(COMMENTSERVICE);
    }

    private CommentAdminServiceInterface getCommentAdminService() {
        return (CommentAdminServiceInterface) getServletContext().getAttribute(COMMENTADMINSERVICE);
    }

    private AttachmentServiceInterface getAttachmentService() {
        return (AttachmentServiceInterface) getServletContext().getAttribute(ATTACHMENTSERVICE);
    }
}
