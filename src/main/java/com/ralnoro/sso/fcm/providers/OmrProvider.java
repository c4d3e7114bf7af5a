/*
 * Reads SAS metadata to work out which analytic domains a principal may see, and to find, read and
 * check the XML files in a library's directory on a SAS server. For domains,
 * initializeAnalyticDomains calls loadAnalyticDomainPermissions, which walks the subfolders of a
 * configured root folder and maps each user, group and role with a ReadMetadata grant to the
 * subfolder names, then merges the principal's entries into its domain set. For files,
 * loadScenarioLibraryXmlDeclarations gets the directory from getRepositoryRootUrl and opens a
 * workspace connection with getMConnection. It lists matching files with listDirectory, reads each
 * with readFile, keeps those the given builder parses, and releases the connection through
 * closeMConnection. No metadata is cached between calls, so every call queries the server again.
 */
package com.ralnoro.sso.fcm.providers;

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
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fcm.omr.MdQueryUtil;
import com.ralnoro.sso.fcm.omr.OmrFile;
import com.ralnoro.sso.fcm.omr.OmrGroup;
import com.ralnoro.sso.fcm.omr.OmrLibrary;
import com.ralnoro.sso.fcm.omr.OmrSortUtil;
import com.ralnoro.sso.fcm.omr.OmrTable;
import com.ralnoro.sso.fcm.omr.OmrUser;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.sso.fcm.util.FactoryFacade;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.omg.CORBA.StringHolder;
import org.springframework.stereotype.Service;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Access SAS Metadata regarding available tables and files.
 */
@Service("omrProvider")
public class OmrProvider
{
  /**
   * Result of loadAnalyticDomainPermissions: the group, user and role maps go from an identity
   * name to a Set of domain (subfolder) names, adminPermissions holds identity names with a
   * WriteMetadata grant on the root folder, and peers goes from a domain name to a sorted set of
   * the users of groups granted on it.
   */
  class AnalyticDomainPermissions {
    Map groupPermissions = null;
    Map userPermissions = null;
    Map rolePermissions = null;
    Set adminPermissions = null;
    Map peers = null;
  }

  class TableEntry
  {
    OmrTable table;
    String updatedDate;
  }

  private static final Logger logger = Logger.getLogger(OmrProvider.class);

  /**
   * Number of lines asked for in each ReadLines call; readFile keeps reading while a full chunk
   * comes back, so a file of exactly 10000 lines takes a second call that returns no lines.
   */
  private static final int LINE_CHUNK_SIZE = 10000;

  /**
   * Every metadata call in this class runs as this user context. A failure to get it is rethrown
   * unchecked, so callers that catch Exception log it and fall back to their empty result.
   */
  private UserContextInterface getMetaDataUser()
  {


    try
    {
      return FCMSecurityUtil.getUserContextInterface();
    }
    catch (final Exception e)
    {
      logger.fatal("Could not get UserContextInterface", e);
      throw new RuntimeException(e);
    }
  }

  /**
   * Does nothing for a null principal. Domains come from user, group and role grants together in a
   * TreeSet, so they are sorted and duplicates collapse: user grants {A} plus group grants {A, B}
   * give {A, B}. Permissions are reloaded on every call, and a load failure leaves the principal
   * with no domains and an empty peers map.
   */
  public void initializeAnalyticDomains(final SSOPrincipal principal)
  {
    final AnalyticDomainPermissions perm = loadAnalyticDomainPermissions();
    final Set result = new TreeSet();
    if (principal != null)
    {
      // Users
      Set userDomains = (Set)perm.userPermissions.get(principal.getId());
      if (userDomains != null)
      {
        result.addAll(userDomains);
      }
      // Groups
      final Iterator iter = principal.getGroups().iterator();
      while (iter.hasNext())
      {
        final String groupName = (String)iter.next();
        final Set groupDomains = (Set)perm.groupPermissions.get(groupName);
        if (groupDomains != null)
        {
          result.addAll(groupDomains);
        }
      }
      // Roles
      final Iterator roleIter = principal.getRoles().iterator();
      while (roleIter.hasNext())
      {
        final String roleName = (String)roleIter.next();
        final Set roleDomains = (Set)perm.rolePermissions.get(roleName);
        if (roleDomains != null)
        {
          result.addAll(roleDomains);
        }
      }
      principal.setDomains(result);
      // The whole domain-to-users map is passed on, not only the entries for the domains granted
      // above.
      principal.setPeers(perm.peers);
      if (logger.isDebugEnabled())
      {
        logger.debug("For user: " + principal.getId() + " and the following business domains are allowed: "
            + result);
      }
    }
  }

  /**
   * The five collections are attached to the result before the try, so an early return or an
   * exception still yields non-null, possibly empty maps; initializeAnalyticDomains calls get on
   * them without null checks.
   */
  @SuppressWarnings("unchecked")
  private AnalyticDomainPermissions loadAnalyticDomainPermissions()
  {
    final AnalyticDomainPermissions result = new AnalyticDomainPermissions();
    final Map tempGroupPermissions = new HashMap();
    final Map tempUserPermissions = new HashMap();
    final Map tempRolePermissions = new HashMap();
    final Set tempAdminPermissions = new HashSet();
    final Map tempPeers = new ConcurrentHashMap();
    result.groupPermissions = tempGroupPermissions;
    result.userPermissions = tempUserPermissions;
    result.rolePermissions = tempRolePermissions;
    result.adminPermissions = tempAdminPermissions;
    result.peers = tempPeers;
    try
    {
      final ServerInterface server = getMetaDataUser().getAuthServer();
      // will use system property value if found; if not, will use application properties
      final String rootPath = System.getProperty("sas.sso.root.folder.location", ApplicationProperties.getInstance()
          .getProperty("PROJECT.FOLDER", null));

      // no root folder configured; nothing to be returned
      if (StringUtils.isBlank(rootPath))
      {
        return result;
      }

      // The type suffix is appended to the configured path, so a root of "/Projects/FCM" is looked
      // up as "/Projects/FCM(Folder)".
      final PathUrl pathURL = PathUrl.newPathUrlFromAbsolutePath(server, rootPath + "("
          + "Folder" + ")");
      final FolderInterface folder = (FolderInterface)server.getObjectByPath(pathURL);
      if (folder == null)
      {
        logger.error("Could not locate folder at path: " + rootPath);
        return result;
      }
      // Load administrator permissions
      final List adminIdentities = folder.getIdentities();
      for (int i = 0; i < adminIdentities.size(); i++)
      {
        final IdentityInterface entry = (IdentityInterface)adminIdentities.get(i);
        final String identityName = entry.getName();
        final List permissions = folder.getPermissions(entry);
        for (int j = 0; j < permissions.size(); j++)
        {
          final PermissionInterface permission = (PermissionInterface)permissions.get(j);
          if (permission.getAction().equals("WriteMetadata") && permission.getType().equals("GRANT"))
          {
            tempAdminPermissions.add(identityName);
          }
        }
      }
      // Load user, group and role permissions
      final List subTrees = folder.getSubfolders();
      Iterator iter = subTrees.iterator();
      while (iter.hasNext())
      {
        final FolderInterface currentFolder = (FolderInterface)iter.next();
        final String currentAnalyticDomain = currentFolder.getName();
        final List identities = currentFolder.getIdentities();
        for (int i = 0; i < identities.size(); i++)
        {
          final IdentityInterface entry = (IdentityInterface)identities.get(i);
          final String identityName = entry.getName();
          // we're explicitly ignoring public and sasusers
          if (entry instanceof IdentityGroupInterface
              && (identityName.equalsIgnoreCase("SASUSERS") || identityName.equalsIgnoreCase("PUBLIC")))
          {
            continue;
          }
          final List permissions = currentFolder.getPermissions(entry);
          for (int j = 0; j < permissions.size(); j++)
          {
            final PermissionInterface permission = (PermissionInterface)permissions.get(j);
            // Only an explicit ReadMetadata GRANT counts; any other action or type is ignored.
            if (permission.getAction().equals("ReadMetadata") && permission.getType().equals("GRANT"))
            {
              // A group goes into the group map and also adds its users to this domain's peers, a
              // role goes only into the role map, and any other identity is treated as a user.
              if (entry instanceof IdentityGroupInterface)
              {
                // Add groups entries
                addItemToPermissionsMap(identityName, currentAnalyticDomain, tempGroupPermissions);
                // Add the group's users to the peers of this analytic domain
                if (!tempPeers.containsKey(currentAnalyticDomain))
                {
                  tempPeers.put(currentAnalyticDomain, new TreeSet());
                }
                final Set peerSet = (TreeSet)tempPeers.get(currentAnalyticDomain);
                final IdentityGroupInterface group = (IdentityGroupInterface)entry;
                peerSet.addAll(group.getUsers());
              }
              else if (entry instanceof RoleInterface)
              {
                // Add roles entries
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
      if (logger.isDebugEnabled())
      {
        logger.debug("Administrators: " + tempAdminPermissions);
        iter = tempUserPermissions.entrySet().iterator();
        while (iter.hasNext())
        {
          final Map.Entry entry = (Map.Entry)iter.next();
          logger.debug("User: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
        }
        iter = tempGroupPermissions.entrySet().iterator();
        while (iter.hasNext())
        {
          final Map.Entry entry = (Map.Entry)iter.next();
          logger.debug("Group: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
        }
        iter = tempRolePermissions.entrySet().iterator();
        while (iter.hasNext())
        {
          final Map.Entry entry = (Map.Entry)iter.next();
          logger.debug("Role: " + entry.getKey() + "<--> Analytic Domain:" + entry.getValue());
        }
      }
    }
    catch (final Exception e)
    {
      logger.error("Could not load permissions information", e);
    }
    return result;
  }

  /**
   * Keeps a HashSet per key, so repeats collapse: adding (g1, A), (g1, B), (g1, A) leaves g1 ->
   * {A, B}.
   */
  private void addItemToPermissionsMap(final String key, final String val, final Map map)
  {
    // get or otherwise create the set associated with given key.
    Set set = (Set)map.get(key);
    if (set == null)
    {
      set = new HashSet();
      map.put(key, set);
    }
    // add the given value.
    set.add(val);
  }

  /**
   * Sorts in place by library name; the cast means MdQueryUtil must return a List, or a
   * ClassCastException is thrown.
   */
  public Collection<OmrLibrary> getOmrLibraries()
  {
    final MdQueryUtil mdQueryUtil = new MdQueryUtil();
    final Collection<OmrLibrary> result = mdQueryUtil.getOmrLibraries();
    OmrSortUtil.sortList((List) result, new String[]
                      {
                        "getLibraryName"
                      });
    return result;
  }

  /**
   * Sorted in place by display name, with the same List requirement as getOmrLibraries.
   */
  public Collection<OmrUser> getOmrUsers()
  {
    final MdQueryUtil mdQueryUtil = new MdQueryUtil();
    final Collection<OmrUser> result = mdQueryUtil.getOmrUsers();
    OmrSortUtil.sortList((List) result, new String[]
                      {
                        "getDisplayName"
                      });
    return result;
  }

  public Collection<OmrGroup> getOmrGroups()
  {
    final MdQueryUtil mdQueryUtil = new MdQueryUtil();
    final Collection<OmrGroup> result = mdQueryUtil.getOmrGroups();
    OmrSortUtil.sortList((List) result, new String[]
                      {
                        "getDisplayName"
                      });
    return result;
  }

  /**
   * Looks up the SASLibrary whose Libref equals the OMR.PROVIDER.LIBNAME property and returns the
   * directory name of the first Directory among its using packages. It returns null when the
   * search does not find exactly one library, when no Directory is attached, or when any step
   * throws.
   */
  public String getRepositoryRootUrl()
  {
    String defaultCodeDirectory = null;
    try
    {
      final List protocols = new ArrayList();
      protocols.add("omi");

      final UserContextInterface userContext = getMetaDataUser();

      final InformationServiceInterface informationService = FactoryFacade.getInformationService();

      final String OMR_PROVIDER_LIBNAME = ApplicationProperties.getInstance().getProperty("OMR.PROVIDER.LIBNAME",
                                                                                          null);
      final Filter filter = new Filter();
      filter.setType("SASLibrary");
      final FilterComponent comp = new FilterComponent("Libref", 0, OMR_PROVIDER_LIBNAME);
      filter.setFilterComponent(comp);
      final List sasLib = informationService.searchProtocols(userContext, protocols, filter);
      if (sasLib.size() != 1)
      {
        logger.warn("Did not return exactly one libref to " + OMR_PROVIDER_LIBNAME + " found:" + sasLib.size());
        return null;
      }
      final SASLibrary lib = (SASLibrary)((MetadataInterface)sasLib.get(0)).getRepositoryEntity();
      final AssociationList packages = lib.getUsingPackages();
      // The first Directory found wins; later ones are ignored.
      for (int i = 0; i < packages.size(); i++)
      {
        final Object path = packages.get(i);
        if (path instanceof Directory)
        {
          defaultCodeDirectory = ((Directory)path).getDirectoryName();
          break;
        }
      }

    }
    catch (final Exception e)
    {
      logger.error("Could not get file service", e);
    }
    return defaultCodeDirectory;
  }

  /**
   * Assigns a fileref to the path, reads the file in chunks through a text stream, and joins the
   * lines with "\n", with no newline after the last one: lines "a" and "b" give "a\nb". Any
   * failure returns "". The stream is closed in the inner finally before the fileref is released
   * in the outer one, and errors from either step are swallowed so they cannot replace the result.
   */
  public String readFile(final String absoluteFileName, final IFileService fService)
  {
    final StringHolder tempFileName = new StringHolder();
    try
    {
      // tempFileName receives the name of the assigned fileref, which the outer finally uses to
      // deassign it.
      final IFileref fileRef = fService.AssignFileref("", "DISK", absoluteFileName, "", tempFileName);
      final ITextStream textStream = fileRef.OpenTextStream(StreamOpenMode.StreamOpenModeForReading, 32000);
      try
      {
        final LongSeqHolder truncatedLines = new LongSeqHolder();
        final StringSeqHolder lines = new StringSeqHolder();
        final StringBuffer buffer = new StringBuffer();
        do
        {
          textStream.ReadLines(LINE_CHUNK_SIZE, truncatedLines, lines);
          for (int iLine = 0; iLine < lines.value.length; iLine++)
          {
            buffer.append(lines.value[iLine]);
            buffer.append("\n");
          }
        }
        while (lines.value.length == LINE_CHUNK_SIZE);
        // remove last new line
        if (buffer.length() > 0)
        {
          buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
      }
      finally
      {
        try
        {
          textStream.Close();
        }
        catch (final Exception ex)
        {
          // do nothing
        }
      }
    }
    catch (final Exception e)
    {
      logger.error("Could not list file:", e);
      return "";
    }
    finally
    {
      try
      {
        fService.DeassignFileref(tempFileName.value);
      }
      catch (final Exception ge)
      {
        // do nothing
      }
    }
  }

  /**
   * We can not be certain our server is running on the same platform as the SAS server. Take a quick look at the
   * given path to see which kind of slash it uses. Backslash is assumed when the first backslash comes after the first
   * forward slash (or when there is no forward slash); otherwise, including when no slash is found, forward slash is
   * assumed.
   * 
   * @param aPath path to inspect
   * @return the assumed path separator
   */
  private String determinePathSeparator(final String aPath)
  {
    // handle unlikely case of nulls and blanks
    if (aPath == null || aPath.length() == 0)
    {
      return "/";
    }

    final int indexOfSlash = aPath.indexOf("/");
    final int indexOfBackslash = aPath.indexOf("\\");
    // With "C:\dir" the slash index is -1 and the backslash index is 2, so backslash is chosen;
    // with "C:\dir/x" the slash (6) comes after the backslash (2), so forward slash is chosen.
    if (indexOfBackslash > indexOfSlash)
    {
      return "\\";
    }
    return "/";
  }

  /**
   * Returns a list of xml documents (represented as strings) for the metadata container that implements scenario
   * library.
   * <p>
   * Retrieves the list of files and reads the files into memory and converts them into strings. Only files ending in
   * ".xml" will be acquired and converted.
   * 
   * @return List of xml documents represented a string values.
   */
  public List<String> loadScenarioLibraryXmlDeclarations(DocumentBuilder builder)
  {
    // One connection is opened here, and its file service is shared by the listing and every read.
    // It is closed in the finally, and on an exception the files accepted so far are still
    // returned.
    logger.debug("entering OmrProvider.loadScenarioLibraryXmlDeclarations()");
    final List<String> results = new ArrayList<String>();
    final String scenarioLibraryDir = this.getRepositoryRootUrl();
    logger.debug("scenarioLibraryDir=" + scenarioLibraryDir);
    // no scenario library implemented in metadata server
    if (scenarioLibraryDir == null)
    {
      return results;
    }

    ConnectionInterface m_connection = null;
    try
    {
      m_connection = getMConnection();
      final IWorkspace m_svcWorkspace = IWorkspaceHelper.narrow(m_connection.getObject());
      final IFileService fService = m_svcWorkspace.FileService();

      final OmrFile libraryDirOmrFile = listDirectory(scenarioLibraryDir, "xml", fService);
      for (final Object o : libraryDirOmrFile.getOmrFiles())
      {
        final OmrFile f = (OmrFile)o;
        // Directories are always kept by listDirectory, whatever the extension filter, so they are
        // skipped here.
        if (!f.getType().equals("FILE"))
        {
          continue;
        }
        logger.debug("  Attempting to parse xml file for scenario library descriptors; absolute filename: "
            + f.getAbsoluteName());
        String fileContent = readFile(f.getAbsoluteName(), fService);
        if (fileContent == null)
        {
          continue;
        }
        // A failed read yields "", which the parser rejects, so that file is left out rather than
        // added empty.
        final boolean success = parseString(fileContent, builder);
        logger.debug("  parse successful = " + success);
        if (success)
        {
          results.add(fileContent);
        }
      }
    }
    catch (final Exception e)
    {
      logger.error("Failed to look up file", e);
      return results;
    }
    finally
    {
      closeMConnection(m_connection);
    }
    return results;
  }

  /**
   * Parses only to check the text is well formed; the resulting Document is discarded. With the
   * builder from ScenarioLibraryProvider, warnings also count as failures. Exceptions other than
   * IOException and SAXException reach the caller's catch and end the whole load.
   */
  private boolean parseString(String xmlString, DocumentBuilder builder)
  {
    final StringReader sr = new StringReader(xmlString);
    final InputSource is = new InputSource(sr);
    try
    {
      builder.parse(is);
      return true;
    }
    catch (final IOException ioe)
    {
      logger.error("Caught IOException: " + ioe);
      return false;
    }
    catch (final SAXException saxe)
    {
      logger.error("XML Parsing failed, continuing to the next file, SAXException was: " + saxe);
      return false;
    }
  }

  /**
   * Returns a list of files in a metadata container directory. Returns list of {@link OmrFile} objects based on the
   * given directory.
   * <p>
   * This gets a server connection--if one can not be made, no files will be returned.
   * 
   * @param absoluteDirectoryName fully qualified name of the directory/folder
   * @param fileExtensionFilter file name ending criteria (not case-specific) to be considered a match
   * @return list of {@link OmrFile} objects, one for each existing file in given directory.
   */
  public OmrFile listDirectory(final String absoluteDirectoryName,
                               final String fileExtensionFilter)
  {
    // Opens its own connection and delegates to the three-argument overload. The finally closes
    // the connection only after that listing has finished, and a failure returns an OmrFile with
    // no name and no children.
    ConnectionInterface m_connection = null;
    try
    {
      m_connection = getMConnection();
      final org.omg.CORBA.Object m_svcIOR = m_connection.getObject();
      final IWorkspace m_svcWorkspace = IWorkspaceHelper.narrow(m_svcIOR);
      final IFileService fService = m_svcWorkspace.FileService();

      return listDirectory(absoluteDirectoryName, fileExtensionFilter, fService);
    }
    catch (final Exception e)
    {
      logger.error("Failed to look up file", e);
    }
    finally
    {
      closeMConnection(m_connection);
    }
    return new OmrFile();
  }

  /**
   * Returns a list of files in the given directory as {@link OmrFile} objects.
   * <p>
   * This method expects an open file service <code>fService</code>.
   * 
   * @param absoluteDirectoryName fully qualified name of the directory/folder
   * @param fileExtensionFilter file name ending criteria (not case-specific) to be considered a match
   * @param fService open file service
   * @return list of {@link OmrFile} objects
   */
  public OmrFile listDirectory(final String absoluteDirectoryName,
                               final String fileExtensionFilter,
                               final IFileService fService)
  {
    // The returned OmrFile describes the directory itself and holds the listed children. Its name
    // and parent come from the path with any trailing separator removed: "/data/lib/" gives name
    // "lib" and parent "/data".
    logger.debug("entering OmrProvider.listDirectory() with params absoluteDirectoryName=" + absoluteDirectoryName
        + ", fileExtensionFilter=" + fileExtensionFilter);
    final OmrFile result = new OmrFile();
    final List<OmrFile> files = new ArrayList<OmrFile>();
    try
    {
      result.setAbsoluteName(absoluteDirectoryName);
      final String separator = determinePathSeparator(absoluteDirectoryName);
      String dir = absoluteDirectoryName;
      // strip a trailing separator before splitting into name and parent path
      if (dir.endsWith(separator))
      {
        dir = dir.substring(0, dir.length() - 1);
      }
      String name = FilenameUtils.getName(dir);
      String parentPath = FilenameUtils.getFullPath(dir);
      if (parentPath.endsWith(separator))
      {
        parentPath = parentPath.substring(0, parentPath.length() - 1);
      }
      result.setFileName(name);
      result.setFilePath(absoluteDirectoryName);
      result.setParentPath(parentPath);

      // select which file attributes ListFiles returns
      boolean[] fieldMask = new boolean[6];
      fieldMask[0] = true;
      fieldMask[1] = true;
      fieldMask[2] = true;
      fieldMask[3] = false;
      fieldMask[4] = false;
      fieldMask[5] = false;

      final StringHolder listedPath = new StringHolder();
      final StringSeqHolder existingFiles = new StringSeqHolder();
      final StringSeqHolder typeNames = new StringSeqHolder();
      final TypeCategorySeqHolder type = new TypeCategorySeqHolder();
      final LongSeqHolder size = new LongSeqHolder();
      final DateTimeSeqHolder lastModifiedDateTime = new DateTimeSeqHolder();
      final StringSeqHolder fileRef = new StringSeqHolder();

      // list files
      fService.ListFiles(absoluteDirectoryName, ListFilesMode.ListFilesModePath, fieldMask, listedPath, existingFiles,
                         typeNames, type, size, lastModifiedDateTime, fileRef);

      for (int fileIndex = 0; fileIndex < existingFiles.value.length; fileIndex++)
      {
        final OmrFile omrFile = new OmrFile();
        final String fileName = existingFiles.value[fileIndex];
        // Children are named by joining the given directory path and the entry name, so
        // "/data/lib" and "a.xml" give "/data/lib/a.xml".
        omrFile.setAbsoluteName(absoluteDirectoryName + separator + fileName);
        omrFile.setFileName(fileName);
        omrFile.setFilePath(absoluteDirectoryName);
        omrFile.setParentPath(parentPath);

        // Category value 0 is treated as a directory and kept without filtering; everything else
        // is a file candidate.
        if (type.value[fileIndex].value() == 0)
        {
          omrFile.setType("DIRECTORY");
        }
        else
        {
          // The match is case-insensitive and needs the dot: filter "xml" accepts "A.XML" but not
          // "axml". A null or empty filter accepts every file.
          if (fileExtensionFilter == null || fileExtensionFilter.length() <= 0
              || fileName.toLowerCase().endsWith("." + fileExtensionFilter.toLowerCase()))
          {
            omrFile.setType("FILE");
          }
          else
          {
            continue;
          }
        }
        files.add(omrFile);
      }
    }
    catch (final Exception e)
    {
      logger.error("On metadata server, could not list directory " + absoluteDirectoryName + ", exception was: "
          + e.getMessage(), e);
    }
    // Entries are sorted by OmrFile.SORT_PROPERTIES even after a failure.
    OmrSortUtil.sortList(files, OmrFile.SORT_PROPERTIES);
    result.setOmrFiles(files);
    return result;
  }

  /**
   * Returns an open connection to the pooled workspace server associated with the library named in the application
   * properties, or <code>null</code> if it can not be found.
   * <p>
   * It is the responsibility of the invoking method to call {@link #closeMConnection(ConnectionInterface)} to close the
   * returned {@link ConnectionInterface} in a finally block.
   * 
   * @return open {@link ConnectionInterface}, or <code>null</code>.
   */
  private ConnectionInterface getMConnection()
    throws Exception
  {

    final List protocols = new ArrayList();
    protocols.add("omi");

    final UserContextInterface userContext = getMetaDataUser();

    final InformationServiceInterface informationService = FactoryFacade.getInformationService();

    final String OMR_PROVIDE_LIBNAME = ApplicationProperties.getInstance().getProperty("OMR.PROVIDER.LIBNAME", null);
    final Filter filter = new Filter();
    filter.setType("SASLibrary");
    final FilterComponent comp = new FilterComponent("Libref", 0, OMR_PROVIDE_LIBNAME);
    filter.setFilterComponent(comp);
    // Same library lookup as getRepositoryRootUrl; anything other than exactly one match returns
    // null.
    final List sasLib = informationService.searchProtocols(userContext, protocols, filter);
    if (sasLib.size() != 1)
    {
      logger.warn("Did not return exactly one libref to " + OMR_PROVIDE_LIBNAME + " found:" + sasLib.size());
      return null;
    }
    final SASLibrary lib = (SASLibrary)((MetadataInterface)sasLib.get(0)).getRepositoryEntity();
    // Only the first deployed component of the library is used, and it must be a ServerContext.
    final ServerContext ser = (ServerContext)lib.getDeployedComponents().get(0);
    final Iterator iter = ser.getUsingComponents().iterator();
    String FQID = null;
    // The first logical server whose class identifier equals the fixed constant supplies the FQID.
    while (iter.hasNext())
    {
      final LogicalServer server = (LogicalServer)iter.next();
      if (server.getClassIdentifier().equals("620963ee-32bf-4128-bf5f-4b0df8ff90eb"))
      {
        FQID = server.getFQID();
        break;
      }
    }
    if (FQID == null)
    {
      logger.error("Could not find a pooled workspace server associated with " + OMR_PROVIDE_LIBNAME);
      return null;
    }
    // The same filter is reused with its type and component replaced, to find the LogicalServer
    // whose Id is that FQID. The first result configures the connection factory, and the
    // connection is opened as the metadata user.
    filter.setType("LogicalServer");
    final FilterComponent id = new FilterComponent("Id", 0, FQID);
    filter.setFilterComponent(id);
    final List logicalServers = informationService.searchProtocols(userContext, protocols, filter);
    final PlatformConnectionFactoryConfiguration configuration = new PlatformConnectionFactoryConfiguration(
                                                                                                            (LogicalServerInterface)logicalServers
                                                                                                                .get(0));
    final PlatformConnectionFactoryInterface platformFactory = PlatformConnectionFactoryManager
        .getPlatformConnectionFactory(configuration);
    return platformFactory.getConnection(userContext);
  }

  /**
   * Accepts null, so callers can call it from a finally even when getMConnection threw before
   * assigning. Close errors are printed, not rethrown, so they never replace the caller's result
   * or exception.
   */
  private void closeMConnection(ConnectionInterface m_connection)
  {
    // close the connection
    if (m_connection != null)
    {
      try
      {
        m_connection.close();
      }
      catch (Exception e)
      {
        System.err.println("Error closing file service:");
        e.printStackTrace();
      }
    }
  }

}
