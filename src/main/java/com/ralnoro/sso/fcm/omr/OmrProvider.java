package com.ralnoro.sso.fcm.omr;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.ITextStream;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.sso.fcm.util.GenericComparator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class provides queries and generates the information needed to display
 * OMR objects.
 * 
 */
public final class OmrProvider
{
   /**
    * Holds a table together with its last updated date.
    */
   class TableEntry
   {
      OmrTable table;
      String updatedDate;
   }


   /**
    * An object to store the FCM business domain permissions information (permissions information associates SAS
    * ems objects to specific FCM Business Domains)
    */
   class AnalyticDomainPermissions
   {
      /**
       * Keys are identity names and values are sets of domain folder names. peers maps a domain
       * name to the users of every group granted read on it.
       */
      Map groupPermissions = null;
      Map userPermissions = null;
      Map rolePermissions = null;
      Set adminPermissions = null;
      Map peers = null;
   }

   private static final Logger logger = Logger.getLogger(OmrProvider.class);

   // when reading file with ReadLines (under com.ralnoro.iom.SAS.ITextStreamOperations), what size of line buffer do we create?
   private static final int LINE_CHUNK_SIZE = 10000;

   private String defaultCodeDirectory = null;

   private MdQueryUtil mdQueryUtil = new MdQueryUtil();

   /**
    * @return the metadata user authentication information.
    */
   private UserContextInterface getMetaDataUser()
   {
      return FCMSecurityUtil.getUserContextInterface();
   }

   /**
    * Requires a "waf_security" SecurityContext in the HTTP session. bipURL must resolve to a
    * stored process, or the casts below fail.
    */
   public StoredProcess2Interface getStoredProcessInterface(HttpServletRequest request, String bipURL) throws Exception
   {
      HttpSession session = request.getSession();
      SecurityContext securityContext = (SecurityContext) session.getAttribute("waf_security");
      SessionServiceInterface sessionServiceInterface = FactoryFacade.getSessionService();
      SessionContextInterface sContext = sessionServiceInterface.getSessionContext(securityContext.getKey());
      ServerInterface server = sContext.getUserContext().getAuthServer();
      System.out.println(server.getName());
      System.out.println(server.getUserContext().getName());
      System.out.println(server.getUserContext().getAuthServer().getName());

      // bipURL is treated as a metadata path URL and looked up with the authenticating user's
      // server.
      PathUrl pathURL = new PathUrl(bipURL);
      StoredProcessInterface stpInterface = (StoredProcessInterface) server.getObjectByPath(pathURL);
      return stpInterface.newServiceObject();
   }

   /**
    * Populates the FCM security principal object with the set of FCM business domains that the user is
    * permitted to view.
    * 
    * @param principal the user to populate with permitted FCM business domains.
    */
   public void getAnalyticDomains(SSOPrincipal principal)
   {
      // Permissions are reloaded from metadata on every call, so changes to folder grants take
      // effect at the next login without a restart.
      AnalyticDomainPermissions perm = loadAnalyticDomainPermissions();
      // A TreeSet, so a domain granted through several routes appears once and the list is sorted
      // by name.
      Set result = new TreeSet();

      // A null principal is left untouched and nothing is set. Otherwise getGroups() and
      // getRoles() are iterated without null checks, so both must be non-null.
      if (principal != null)
      {
         // Identities are matched by name: the principal id must equal the metadata identity name
         // recorded in the user map.
         Set userDomains = (Set) perm.userPermissions.get(principal.getId());
         if (userDomains != null)
         {
            result.addAll(userDomains);
         }

         Iterator iter = principal.getGroups().iterator();
         while (iter.hasNext())
         {
            String groupName = (String) iter.next();
            Set groupDomains = (Set) perm.groupPermissions.get(groupName);
            if (groupDomains != null)
            {
               result.addAll(groupDomains);
            }
         }

         Iterator roleIter = principal.getRoles().iterator();
         while (roleIter.hasNext())
         {
            String roleName = (String) roleIter.next();
            Set roleDomains = (Set) perm.rolePermissions.get(roleName);
            if (roleDomains != null)
            {
               result.addAll(roleDomains);
            }
         }

         principal.setDomains(result);
         // Every principal gets the full domain-to-peers map, not just the peers of its own
         // domains.
         principal.setPeers(perm.peers);

         if (logger.isDebugEnabled())
         {
            logger.debug("For user: " + principal.getId() + " and the following business domains are allowed: " + result);
         }
      }
   }

   /**
    * Checks EMS to load the FCM business domain permissions of all users, groups and roles.
    * 
    * @return the loaded permissions information.
    */
   private AnalyticDomainPermissions loadAnalyticDomainPermissions()
   {
      // The maps are attached before anything can fail, so callers always get non-null, possibly
      // empty, maps. After an exception they hold whatever was loaded up to that point.
      AnalyticDomainPermissions result = new AnalyticDomainPermissions();

      // These are the temporary permission maps for this run
      Map tempGroupPermissions = new HashMap();
      Map tempUserPermissions = new HashMap();
      Map tempRolePermissions = new HashMap();
      Set tempAdminPermissions = new HashSet();

      // Peer sets are created lazily per domain below. They are always TreeSets, which the cast
      // when reading them back relies on.
      Map tempPeers = new ConcurrentHashMap();

      result.groupPermissions = tempGroupPermissions;
      result.userPermissions = tempUserPermissions;
      result.rolePermissions = tempRolePermissions;
      result.adminPermissions = tempAdminPermissions;
      result.peers = tempPeers;

      try
      {
         // Get the path to the FCM root in EMS
         ServerInterface server = getMetaDataUser().getAuthServer();
         // The system property overrides the configured folder. A blank value disables domain
         // security and yields empty permissions.
         String rootPath = System.getProperty("sas.sso.root.folder.location", ApplicationProperties.configuration.PROJECT_FOLDER);
         if (StringUtils.isBlank(rootPath))
         {
            return result;
         }

         // Load the root object
         PathUrl pathURL = PathUrl.newPathUrlFromAbsolutePath(server, rootPath + "(" + "Folder" + ")");
         FolderInterface folder = (FolderInterface) server.getObjectByPath(pathURL);
         if (folder == null)
         {
            logger.error("Could not locate folder at path: " + rootPath);
            return result;
         }

         // Load up the list of identities (users, groups etc...) 
         // that can grant and grant permissions to all analytic domains
         List adminIdentities = folder.getIdentities();
         for (int i = 0; i < adminIdentities.size(); i++)
         {
            IdentityInterface entry = (IdentityInterface) adminIdentities.get(i);
            String identityName = entry.getName();

            List permissions = folder.getPermissions(entry);
            for (int j = 0; j < permissions.size(); j++)
            {
               PermissionInterface permission = (PermissionInterface) permissions.get(j);

               // Only an explicit GRANT of WriteMetadata on the root folder makes an
               // administrator. Denied or inherited-as-other-type entries are ignored.
               if (permission.getAction().equals("WriteMetadata"))
               {
                  if (permission.getType().equals("GRANT"))
                  {
                     // An identity granted write access on the root folder is treated as an administrator.
                     tempAdminPermissions.add(identityName);
                  }
               }
            }
         }

         // Load up the list of folders under the FCM root.  These will be considered analytic domains
         List subTrees = folder.getSubfolders();
         Iterator iter = subTrees.iterator();
         while (iter.hasNext())
         {
            FolderInterface currentFolder = (FolderInterface) iter.next();
            String currentAnalyticDomain = currentFolder.getName();

            // We now need to load up the list of groups that can access that folder.
            List identities = currentFolder.getIdentities();
            for (int i = 0; i < identities.size(); i++)
            {
               IdentityInterface entry = (IdentityInterface) identities.get(i);
               String identityName = entry.getName();

               // Since SASUsers and PUBLIC groups have read access but they're so high level, they're not really 
               // appropriate for the Fcm use case.
               if (!(entry instanceof IdentityGroupInterface) || (!identityName.equalsIgnoreCase("SASUSERS") && !identityName.equalsIgnoreCase("PUBLIC")))
               {
                  List permissions = currentFolder.getPermissions(entry);
                  for (int j = 0; j < permissions.size(); j++)
                  {
                     PermissionInterface permission = (PermissionInterface) permissions.get(j);
                     if (permission.getAction().equals("ReadMetadata"))
                     {
                        if (permission.getType().equals("GRANT"))
                        {
                           // Checked in this order, so anything implementing the group interface
                           // is filed as a group even if it is also a role. Whatever is neither
                           // group nor role is treated as a user.
                           if (entry instanceof IdentityGroupInterface)
                           {
                              // We know we have an identity we're working with so we'll add it to the permissions map
                              // at this point. At this point in the loop we know we have a user or group which has
                              // read access to a given analytic domain.
                              addItemToPermissionsMap(identityName, currentAnalyticDomain, tempGroupPermissions);

                              // get a reference to the peer list of users for the Analytic domain 
                              if (!tempPeers.containsKey(currentAnalyticDomain))
                              {
                                 tempPeers.put(currentAnalyticDomain, new TreeSet());
                              }
                              Set peerSet = (TreeSet) tempPeers.get(currentAnalyticDomain);

                              // add all users that belong to this group to the peer list for the analytic domain 
                              IdentityGroupInterface group = (IdentityGroupInterface) entry;
                              // Only group grants contribute peers. Users or roles granted
                              // directly do not add anyone to the peer list.
                              peerSet.addAll(group.getUsers());
                           }
                           else if (entry instanceof RoleInterface)
                           {
                              addItemToPermissionsMap(identityName, currentAnalyticDomain, tempRolePermissions);
                           }
                           else
                           {
                              addItemToPermissionsMap(identityName, currentAnalyticDomain, tempUserPermissions);
                           }
                        }
                     }
                  }
               }
            }
         }

         if (logger.isDebugEnabled())
         {
            logger.debug("Administrators: " + tempAdminPermissions);

            Iterator userIter = tempUserPermissions.entrySet().iterator();
            while (userIter.hasNext())
            {
               Map.Entry entry = (Map.Entry) userIter.next();
               logger.debug("User: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
            }

            Iterator groupIter = tempGroupPermissions.entrySet().iterator();
            while (groupIter.hasNext())
            {
               Map.Entry entry = (Map.Entry) groupIter.next();
               logger.debug("Group: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
            }

            Iterator roleIter = tempRolePermissions.entrySet().iterator();
            while (roleIter.hasNext())
            {
               Map.Entry entry = (Map.Entry) roleIter.next();
               logger.debug("Role: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
            }
         }
      }
      catch (Exception e)
      {
         logger.error("Could not load permissions information", e);
      }

      return result;
   }

   /**
    * Convenience method for adding an item to a permissions map. This method
    * handles adding new SET collections as needed.
    * @param key the key for the item to be added
    * @param val the value for the item to be added
    * @param map the map
    */
   private void addItemToPermissionsMap(String key, String val, Map map)
   {
      // The first grant for a key creates its set. Repeated grants for the same key and domain
      // collapse in the HashSet.
      Set set = (Set) map.get(key);
      if (set == null)
      {
         set = new HashSet();
         map.put(key, set);
      }
      set.add(val);
   }

   /**
    * Returns all OMR Libraries in OMR, sorted ascending by Library name
    */
   public Collection<OmrLibrary> getOmrLibraries()
   {
      Collection<OmrLibrary> result = mdQueryUtil.getOmrLibraries();
      // Sorting happens in place, so the cast requires the query utility to return a List.
      sortList((List) result, new String[]
         { "getLibraryName" });
      return result;
   }

   /**
    * returns all OMR Users in OMR, sorted ascending by display name
    */
   public Collection<OmrUser> getOmrUsers()
   {
      Collection<OmrUser> result = mdQueryUtil.getOmrUsers();
      sortList((List) result, new String[]
         { "getDisplayName" });
      return result;
   }

   /**
    * returns all OMR Groups in OMR, sorted ascending by display name
    */
   public Collection<OmrGroup> getOmrGroups()
   {
      Collection<OmrGroup> result = mdQueryUtil.getOmrGroups();
      sortList((List) result, new String[]
         { "getDisplayName" });
      return result;
   }

   /**
    * This method is used to retrieve the directory associated with the OMR provider library.
    *
    * @return the Physical Location of the Library on the File System
    */
   public String getRepositoryRootUrl()
   {
      try
      {
         List protocols = new ArrayList();
         protocols.add("omi");

         UserContextInterface userContext = getMetaDataUser();
         InformationServiceInterface informationService = FactoryFacade.getInformationService();

         //Filter component, specifying the properties that need to be included in the resulting 
         // metadata framework objects
         Filter filter = new Filter();
         filter.setType("SASLibrary");
         FilterComponent comp = new FilterComponent("Libref", 0, ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME);
         filter.setFilterComponent(comp);
         List sasLib = informationService.searchProtocols(userContext, protocols, filter);

         // Exactly one library with the configured libref must be visible to the metadata user.
         // Zero or several matches give null.
         if (sasLib.size() != 1)
         { // Not exactly one libref found
            logger.warn("Did not return exactly one libref to " + ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME
               + " found:" + sasLib.size());
            return null;
         }
         SASLibrary lib = (SASLibrary) ((MetadataInterface) sasLib.get(0)).getRepositoryEntity();

         // See if this library is associated with a directory - code being used by this library
         AssociationList packages = lib.getUsingPackages();
         // The first associated Directory wins. Other package types are skipped.
         for (int i = 0; i < packages.size(); i++)
         {
            Object path = packages.get(i);
            if (path instanceof Directory)
            {
               defaultCodeDirectory = ((Directory) path).getDirectoryName();
               break;
            }
         }
      }
      catch (Exception e)
      {
         logger.error("Could not get file service", e);
      }
      // If no Directory is found or the lookup fails, the value from an earlier successful call on
      // this instance is returned. A fresh instance returns null.
      return defaultCodeDirectory;
   }

   /**
    * Reads as file (specified by the file identifier) until end-of-file is found and returns the
    * file data as a single String.
    *
    * @param absoluteFileName String file pathname
    * @param fService the file service used to access the file
    * @return file data as String. An empty String is returned if file not found or other problem.
    */
   public String readFile(String absoluteFileName, IFileService fService)
   {
      StringHolder tempFileName = new StringHolder();
      try
      {
         // Assign a fileref, call IFileService::AssignFileref()
         IFileref fileRef = fService.AssignFileref("", "DISK", absoluteFileName, "", tempFileName);

         // Open the Fileref for reading, call IFileref::OpenTextStream()
         ITextStream textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForReading, 32000);
         try
         {
            LongSeqHolder truncatedLines = new LongSeqHolder();
            StringSeqHolder lines = new StringSeqHolder();
            StringBuffer buffer = new StringBuffer();
            do
            {
               // Lines are fetched in chunks of LINE_CHUNK_SIZE. A short chunk means end of file,
               // so a file of exactly 10000 lines needs one more read that returns zero lines.
               textStream.ReadLines(LINE_CHUNK_SIZE, truncatedLines, lines);
               for (int iLine = 0; iLine < lines.value.length; iLine++)
               {
                  buffer.append(lines.value[iLine]);
                  buffer.append("\n");
               }
            }
            while (lines.value.length == LINE_CHUNK_SIZE);
            if (buffer.length() > 0)
            {
               // Drops the separator added after the last line, so lines "a","b" give "a\nb", not
               // "a\nb\n". An empty file stays "".
               buffer.deleteCharAt(buffer.length() - 1); // get rid of trailing newline
            }

            return buffer.toString();
         }
         finally
         {
            // Close the text stream
            try
            {
               // Close failures are swallowed so they cannot replace the content already being
               // returned.
               textStream.Close();
            }
            catch (Exception ex)
            {
            }
         }

      }
      catch (Exception e)
      {
         // if the file cannot be read, just return an empty string.
         logger.error("Could not list file:", e);
         // Failures return "" rather than null, so callers get an empty body for unreadable files.
         return "";
      }
      finally
      {
         // Deassign the Fileref, call IFileService::DeassignFileref()
         try
         {
            fService.DeassignFileref(tempFileName.value);
         }
         catch (Exception ge)
         {
         }
      }
   }

   /**
    * Reads the file through a file service connection of its own; "" when it cannot be read.
    */
   public String readFile(String absoluteFileName)
   {
      ConnectionInterface m_connection = null;
      try
      {
         m_connection = getMConnection();
         return readFile(absoluteFileName, IWorkspaceHelper.narrow(m_connection.getObject()).FileService());
      }
      catch (Exception e)
      {
         logger.error("Failed to read file", e);
         return "";
      }
      finally
      {
         closeMConnection(m_connection);
      }
   }

   /**
    * The tables of the library with this libref (see getOmrLibraries), or none.
    */
   public Collection<OmrTable> getOmrTables(String libref)
   {
      for (OmrLibrary library : getOmrLibraries())
      {
         if (library.getLibref() != null && library.getLibref().equalsIgnoreCase(libref))
         {
            return library.getOmrTables();
         }
      }
      return new ArrayList<OmrTable>();
   }

   /**
    * For a given absolute path name, attempt to determine the path separator.
    * Basically, this is an attempt to differentiate between unix and windows paths.
    * @param aPath the path to inspect
    * @return the path separator, "/" or "\\"
    */
   private String determinePathSeparator(String aPath)
   {
      //<XXX>/<XXX> vs. <XXX>\<XXX>
      if (aPath == null || aPath.length() == 0)
      {
         return "/"; // default on null
      }
      int indexOfSlash = aPath.indexOf("/");
      int indexOfBackslash = aPath.indexOf("\\");
      // Backslash is chosen when its first index is after the first slash's, including when there
      // is no slash (-1). For example, "C:\data" gives "\", "/opt/data" gives "/", and a path with
      // neither gives "/".
      if (indexOfBackslash > indexOfSlash)
      {
         return "\\";
      }
      else
      {
         return "/"; // default when !< 0
      }
   }

   /**
    * This method retrieves the raw Xml data that defines the structure of
    * the available scenario libraries that are then rendered on the page
    * when the user is prompted to select a library and expand it to the
    * available scenarios.
    *
    * @param builder
    *        An instance of the DocumentBuilder
    * Returns the raw XML data that defines the scenario library structure
    */
   public List<String> loadScenarioLibraryXmlDeclarations(DocumentBuilder builder)
   {
      logger.debug("entering OmrProvider.loadScenarioLibraryXmlDeclarations()");
      List<String> results = new ArrayList<String>();
      // A separate instance does the root lookup, listing and reading, so this instance's cached
      // code directory is left unchanged.
      OmrProvider omrProvider = new OmrProvider();
      String scenarioLibraryDir = omrProvider.getRepositoryRootUrl();
      logger.debug("scenarioLibraryDir=" + scenarioLibraryDir);
      if (scenarioLibraryDir == null)
      {
         return results;
      }

      ConnectionInterface m_connection = null;
      try
      {
         // One connection serves the listing and every file read, and the finally block closes it
         // after all files are processed.
         m_connection = getMConnection();
         IWorkspace m_svcWorkspace = IWorkspaceHelper.narrow(m_connection.getObject());
         IFileService fService = m_svcWorkspace.FileService();
         OmrFile libraryDirOmrFile = omrProvider.listDirectory(scenarioLibraryDir, "xml", fService);
         for (Object o : libraryDirOmrFile.getOmrFiles())
         {
            OmrFile f = (OmrFile) o;
            // Directories in the library folder are never parsed.
            if (!f.getType().equals("FILE"))
            {
               continue;
            }
            logger.debug("  Attempting to parse xml file for scenario library descriptors; absolute filename: " + f.getAbsoluteName());
            String fileContent = omrProvider.readFile(f.getAbsoluteName(), fService);
            if (fileContent == null)
            {
               continue;
            }
            // Only well-formed XML is returned. Files that fail to parse are logged and left out
            // without stopping the loop.
            boolean success = parseString(fileContent, builder);
            logger.debug("  parse successful = " + success);
            if (success)
            {
               results.add(fileContent); //Parsed just fine
            }
         }
      }
      catch (Exception e)
      {
         logger.error("Failed to look up file", e);
         // Declarations collected before the failure are discarded. The list may still hold files
         // read earlier.
         return results;
      }
      finally
      {
         closeMConnection(m_connection);
      }
      return results;
   }

   /**
    * This method validates the XML data from the Library Declarations, This is done to avoid 
    * showing a library to the user that is in theory going to fail when run.
    * 
    * @param xmlString
    *        The XML data string from metadata
    * @param builder
    *        An instance of the DocumentBuilder
    * @return
    *        Returns a true or false response if the string should be used to generate an Library
    */
   private boolean parseString(String xmlString, DocumentBuilder builder)
   {
      StringReader sr = new StringReader(xmlString);
      InputSource is = new InputSource(sr);
      try
      {
         // The parsed document is thrown away. Only whether parsing succeeded matters.
         builder.parse(is);
         return true;
      }
      catch (IOException ioe)
      {
         logger.error("Caught IOException: " + ioe);
      }
      catch (SAXException saxe)
      {
         logger.error("XML Parsing failed, continuing to the next file, SAXException was: " + saxe);
      }
      return false;
   }

   /**
    * Lists the files and directories (non-recursively) for a given directory on the metadata server.
    * absolute directory name is fully qualified.  For instance:
    * XXX/testdirectory
    *
    * optional file extension filter restricts to only files with specified extension, e.g.: txt
    * @param absoluteDirectoryName the directory to list
    * @param fileExtensionFilter the file extension to keep
    * @return
    * a list of OmrFiles that hold the information, returned from the metadata server
    */
   public OmrFile listDirectory(String absoluteDirectoryName, String fileExtensionFilter)
   {
      ConnectionInterface m_connection = null;
      try
      {
         m_connection = getMConnection();
         IWorkspace m_svcWorkspace = IWorkspaceHelper.narrow(m_connection.getObject());
         IFileService fService = m_svcWorkspace.FileService();
         // The return value is computed before the finally block closes the connection, so the
         // listing is complete when the connection goes away.
         return listDirectory(absoluteDirectoryName, fileExtensionFilter, fService);
      }
      catch (Exception e)
      {
         logger.error("Failed to look up file", e);
      }
      finally
      {
         closeMConnection(m_connection);
      }
      // On failure an empty OmrFile is returned, never null.
      return new OmrFile();
   }

   /**
    * Lists the files and directories (non-recursively) for a given directory on the metadata server.
    * absolute directory name is fully qualified.  For instance:
    * XXX/testdirectory
    * @param absoluteDirectoryName the directory to list
    * @param fileExtensionFilter (optional)
    * @param fService the file service used to list the directory
    * @return List
    * a list of OmrFiles that hold the information, returned from the metadata server
    */
   public OmrFile listDirectory(String absoluteDirectoryName,
                                String fileExtensionFilter,
                                IFileService fService)
   {
      logger.debug("entering OmrProvider.listDirectory() with params absoluteDirectoryName=" + absoluteDirectoryName + ", fileExtensionFilter="
         + fileExtensionFilter);
      OmrFile result = new OmrFile();
      List<OmrFile> files = new ArrayList<OmrFile>();
      try
      {
         result.setAbsoluteName(absoluteDirectoryName);
         String separator = determinePathSeparator(absoluteDirectoryName);
         String dir = absoluteDirectoryName;
         // A trailing separator is removed first so getName returns the last segment. "/a/b/"
         // gives name "b" and parent "/a/", trimmed to "/a".
         if (dir.endsWith(separator))
         {
            dir = dir.substring(0, dir.length() - 1);
         }
         String name = FilenameUtils.getName(dir);
         String parentPath = FilenameUtils.getFullPath(dir);
         // strip the ending directory separator, if its there
         if (parentPath.endsWith(separator))
         {
            parentPath = parentPath.substring(0, parentPath.length() - 1);
         }
         result.setFileName(name);
         result.setFilePath(absoluteDirectoryName);
         result.setParentPath(parentPath);

         // POSITION in boolean[] array of "what to return"
         // 0 = filenames 1 = pathnames 2 = filetypes 3 = datelastmodified  4 = approx file size  5 = access permission
         boolean[] boolMask = new boolean[6];
         boolMask[0] = true;
         boolMask[1] = true;
         boolMask[2] = true;
         boolMask[3] = false;
         boolMask[4] = false;
         boolMask[5] = false;
         StringHolder listedPath = new StringHolder();
         StringSeqHolder existingFiles = new StringSeqHolder();
         StringSeqHolder typeNames = new StringSeqHolder();
         TypeCategorySeqHolder type = new TypeCategorySeqHolder();
         //File Service method to actually get list of files in a directory.
         //Note that this overloaded method is NON-recursive, so does NOT drill down into subdirs beyond absoluteDirectoryName
         fService.ListFiles(absoluteDirectoryName, ListFilesMode.ListFilesModePath, boolMask, listedPath,
                            existingFiles, typeNames, type, new LongSeqHolder(), new DateTimeSeqHolder(), new StringSeqHolder());

         for (int fileIndex = 0; fileIndex < existingFiles.value.length; fileIndex++)
         {
            OmrFile omrFile = new OmrFile();
            String fileName = existingFiles.value[fileIndex];
            omrFile.setAbsoluteName(absoluteDirectoryName + separator + fileName);
            omrFile.setFileName(fileName);
            omrFile.setFilePath(absoluteDirectoryName);
            omrFile.setParentPath(parentPath);
            // Directories are kept regardless of the extension filter.
            if (type.value[fileIndex].value() == 0) // for some reason this is zero for a directory
            {
               omrFile.setType("DIRECTORY");
            }
            else
            {
               // only add if file has the correct file extension, otherwise drop it...
               if (fileExtensionFilter == null ||
                   fileExtensionFilter.length() <= 0 ||
                   fileName.toLowerCase().endsWith("." + fileExtensionFilter.toLowerCase()))
               {
                  omrFile.setType("FILE");
               }
               else
               {
                  continue;
               }
            } //else it is a file
            files.add(omrFile);
         }
      }
      catch (Exception e)
      {
         logger.error("On metadata server, could not list directory " + absoluteDirectoryName + ", exception was: " + e.getMessage(), e);
      }

      // Runs even after a listing failure, so the result always carries a sorted, possibly empty,
      // list.
      sortList(files, OmrFile.SORT_PROPERTIES);
      result.setOmrFiles(files);
      return result;
   }

   /**
    * Returns null when the library or the pooled workspace server cannot be resolved. The
    * connection is opened as the metadata user.
    */
   private ConnectionInterface getMConnection()
      throws Exception
   {
      // find the library
      List protocols = new ArrayList();
      protocols.add("omi");
      UserContextInterface userContext = getMetaDataUser();
      InformationServiceInterface informationService = FactoryFacade.getInformationService();

      //Filter component, specifying the properties that need to be included in the resulting
      // metadata framework objects
      Filter filter = new Filter();
      filter.setType("SASLibrary");
      FilterComponent comp = new FilterComponent("Libref", 0, ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME);
      filter.setFilterComponent(comp);
      List sasLib = informationService.searchProtocols(userContext, protocols, filter);

      if (sasLib.size() != 1)
      { // Not exactly one libref found
         logger.warn("Did not return exactly one libref to " + ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME + " found:"
            + sasLib.size());
         return null;
      }
      SASLibrary lib = (SASLibrary) ((MetadataInterface) sasLib.get(0)).getRepositoryEntity();

      // See if this library is associated with a pooled workspace server:
      // we walk all of the components that use the server context the library is
      // deployed on and look for the pooled workspace server
      ServerContext ser = (ServerContext) lib.getDeployedComponents().get(0);
      Iterator iter = ser.getUsingComponents().iterator();
      String FQID = null;
      while (iter.hasNext())
      {
         LogicalServer server = (LogicalServer) iter.next();
         // The first using component with this class identifier is taken. Any further matches are
         // ignored.
         if (server.getClassIdentifier().equals("620963ee-32bf-4128-bf5f-4b0df8ff90eb"))
         {
            FQID = server.getFQID();
            break;
         }
      }

      if (FQID == null)
      {
         logger.error("Could not find a pooled workspace server associated with " + ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME);
         return null;
      }

      // The same Filter is reused: retyping it and replacing its component turns the library
      // search into an Id lookup.
      filter.setType("LogicalServer");
      FilterComponent id = new FilterComponent("Id", 0, FQID);
      filter.setFilterComponent(id);
      List logicalServers = informationService.searchProtocols(userContext, protocols, filter);
      // The first logical server returned for the id is used.
      PlatformConnectionFactoryConfiguration configuration = new PlatformConnectionFactoryConfiguration((LogicalServerInterface) logicalServers.get(0));
      PlatformConnectionFactoryInterface platformFactory = PlatformConnectionFactoryManager.getPlatformConnectionFactory(configuration);
      return platformFactory.getConnection(userContext);

   }

   private void closeMConnection(ConnectionInterface m_connection)
   {
      if (m_connection != null)
      {
         try
         {
            // Close errors are printed and not rethrown, so a failing close in a finally block
            // cannot hide the original exception or result.
            m_connection.close();
         }
         catch (Exception e)
         {
            System.err.println("Error closing file service:");
            e.printStackTrace();
         }
      }
   }

   /**
    * Sorts a list of objects by the provided properties of the object.
    *
    * @param list              List of objects that will be sorted in place.
    * @param properties        The property getter names used to compare the objects in the list.
    *
    * @return List             The sorted list.
    */
   synchronized <T> Collection<T> sortList(List<T> list, String[] properties)
   {
      // Synchronized on the instance. The list argument itself is reordered and returned.
      GenericComparator<T> comp = new GenericComparator<T>(properties, true);
      Collections.sort(list, comp);
      return list;
   }
}
