package com.ralnoro.sso.util;

import com.ralnoro.sso.fraud.webapp.entities.Icon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class IconUtil {

    private static final Logger logger = Logger.getLogger (IconUtil.class);

    /**
     * Uses the files located in <code>/src/sna/resources/images/network/</code> (Not dependent on the domain) as well as the language selected.
     * The label relies on either having a label in a corresponding appropriately named resourcebundle file or if not found defaults to be the file name.<br>
     * i.e. File class cc.gif with Language EN:<br>
     *   resource.en.vertical_FIS.txt = \t:class cc ID, EN VALUE
     *   filename=class cc.gif<br>
     *   id=class cc<br>
     *   label=EN VALUE<br>
     */
    public static List<Icon> getIcons(String vertical, String bundlePrefix, String locale) throws Exception {
        List<Icon> iconArray = new ArrayList<Icon>();
        List<String> iconFilenames = getNetworkIconFilenamesFromDisk();
        Map<String,String> labelsMap = null;

        try {
            labelsMap = ResourceBundleUtil.getLabels(vertical, bundlePrefix, locale);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        for (String iconFilename : iconFilenames){
            String filenameNoExtension = FileUtil.getFilenameMinusExtension(iconFilename);
            String iconFileLabel = (labelsMap != null) ? labelsMap.get(filenameNoExtension + ".txt") : null;
            if (iconFileLabel == null) {
                iconFileLabel = filenameNoExtension;
            }
            Icon iconObject =  new Icon(iconFilename, filenameNoExtension, iconFileLabel);
            iconArray.add(iconObject);
        }

        return iconArray;
  }

    /**
     * Gets the list of filenames from <code>/src/sna/resources/images/network/</code> <br>
     */
    @SuppressWarnings("unchecked")
    private static List<String> getNetworkIconFilenamesFromDisk() throws Exception {

        List<String> icons = new ArrayList<String>();
        String IMAGE_PATH = new String("/src/sna/resources/images/network/");

        try {

            ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
            Set<String> paths = appContext.getResourcePaths(IMAGE_PATH);

            if (paths == null || paths.size() <= 0) {
                throw new Exception("Bad path: " + IMAGE_PATH);
            }

            for (String path : paths){
                logger.debug("Found path " + path);
                String shortPath = path.replaceAll(IMAGE_PATH, "");
                if (!shortPath.contains("/") && !shortPath.contains("\\")) {
                    logger.debug("adding path " + shortPath);
                    icons.add(shortPath);
                }
            }
            return icons;
        }
        catch (Exception e) {
            logger.error(e, e);
            throw e;
        }
    }
}
