package com.ralnoro.sso.fraud.export;

import com.google.gson.internal.StringMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Component;

/**
 * This class generates an Excel data file 1. Reads the JSON data from the data grid 2. Exports the
 * JSON data to an Excel file
 *
 */
@Component
public class ExportExcel {

    private static Logger LOGGER = Logger.getLogger(ExportExcel.class);

    /**
     * buildWorkbook must run before getExcelByteArray, because before that this field is null and
     * writing it throws NullPointerException. Each build replaces the previous workbook, so a
     * caller of the shared bean holds its lock until it has read the bytes and the names.
     */
    private XSSFWorkbook workbook;     // Blank workbook
    private String fileName;
    private String sheetName;

    private static final String DEFAULT_SHEET_NAME = "data";
    private static final String DEFAULT_FILE_NAME = "SASexport.xlsx";

    /**
     * Builds a new workbook from the given sheet data, either one sheet per tab ("details") or a
     * single sheet of rows ("alerts", the default).
     */
    public void buildWorkbook(SNASheet snaSheet) {
        // Stored unmodified. getFileName and getSheetName clean these values when they are read.
        fileName = snaSheet.getFileName();
        sheetName = snaSheet.getSheetName();
        List<Object> tabs = snaSheet.getTabs();
        
        String whichView = snaSheet.getWhichView();
        // A null or empty view means "alerts". Any value other than "details" or "alerts" produces
        // a workbook with no sheets.
        if (whichView == null || whichView.length() < 1) {
            whichView = "alerts";
        }

        // Create the blank workbook
        workbook = new XSSFWorkbook();

        if (whichView.equals("details")) {
            for (Object tab : tabs) {
                int rownum = 0;
                int cellnum;
                Row valueRow = null;
                // Each tab is a JSON object that Gson has read as a StringMap. A missing
                // displayName throws NullPointerException, and POI rejects a sheet name that
                // repeats another tab's.
                Sheet sheet = getWorkbook().createSheet(((StringMap<Object>) tab).get("displayName").toString());

                // Row 0 of each tab sheet holds the column headers, and the data rows follow from
                // row 1.
                valueRow = sheet.createRow(rownum++);
                List<Object> tabColumns = (ArrayList<Object>) ((StringMap<Object>) tab).get("columns");
                cellnum = 0;
                for (Object cell : tabColumns) {
                    Cell valueCell = valueRow.createCell(cellnum++);
                    // Each column entry is a list whose element 1 is the header text. A shorter
                    // entry throws IndexOutOfBoundsException.
                    String cellString = ((ArrayList<Object>) cell).get(1).toString();
                    valueCell.setCellValue(cellString);
                }
                // "values" is a list of rows. Each row is a list of cells, and each cell is a list
                // whose elements become formatCell's subvalue array.
                List<Object> tabData = (ArrayList<Object>) ((StringMap<Object>) tab).get("values");
                cellnum = 0;
                for (Iterator<Object> tabDataIterator = tabData.iterator(); tabDataIterator.hasNext();) {
                    valueRow = sheet.createRow(rownum++);
                    cellnum = 0;
                    Object cells = tabDataIterator.next();
                    for (Iterator<SNACell> cellIterator = ((ArrayList<SNACell>) cells).iterator(); cellIterator.hasNext();) {
                        Object cell = cellIterator.next();

                        Cell valueCell = valueRow.createCell(cellnum++);
                        SNACell snaCell = new SNACell();
                        snaCell.setValue(((ArrayList<SNACell>) cell).toArray());
                        formatCell(snaCell, valueRow, ((ArrayList<SNACell>) cell).toArray(), valueCell);
                    }
                }
            }
        }
        if (whichView.equals("alerts")) {
            Sheet sheet = getWorkbook().createSheet(getSheetName());

            // Loop through the json data and create a new Row in the Excel worksheet for each row of
            // JSON data
            int rownum = 0;
            List<SNARow> snaRows = snaSheet.getSnaRows();
            // One sheet row per SNARow, starting at row 0 with no header row. A null snaRows
            // throws NullPointerException.
            for (SNARow row : snaRows) {
                Row valueRow = sheet.createRow(rownum++);

                // Loop through the columns of JSON data to create the Excel column data for the
                // corresponding JSON row
                int cellnum = 0;
                for (SNACell cell : row.getSnaCells()) {
                    Object[] subvalue = cell.getValue();

                    Cell valueCell = valueRow.createCell(cellnum++);
                    formatCell(cell, valueRow, subvalue, valueCell);
                }
            }
        }
        return;
    }

    private String createLink(Object[] subvalue) {
        String unbracketed = subvalue[0].toString().replace("[", "").replace("]", "");
        String[] split = unbracketed.split("\\|");
        return split[1].trim();
    }

    /**
     * Checks run in order: link, then image, then display text in element 1, then the raw value. A
     * null first element leaves the cell blank, and an empty array throws.
     */
    private void formatCell(SNACell cell, Row valueRow, Object[] subvalue, Cell valueCell) {
        if (subvalue[0] != null) {
            boolean typeLink = false;
            boolean typeImage = false;

            // Links are written as [displayName|url]
            Pattern pattern = Pattern.compile("\\[(.*)\\|(.*)\\]");
            // find() matches anywhere in the value and the groups are greedy. Text around the
            // brackets therefore still makes the value a link.
            Matcher matcher = pattern.matcher(subvalue[0].toString());
            typeLink = matcher.find();

            // Image values take the form "!scheme:path!". Both the link address and the shown text
            // are that value with every "!" removed.
            if (subvalue[0].toString().startsWith("!") && subvalue[0].toString().endsWith("!")
                    && subvalue[0].toString().contains(":")) {
                typeImage = true;
            }

            if (typeLink) {
                CellStyle hlink_style = getWorkbook().createCellStyle();
                Font hlink_font = getWorkbook().createFont();
                hlink_font.setUnderline(Font.U_SINGLE);
                hlink_font.setColor(IndexedColors.BLUE.getIndex());
                hlink_style.setFont(hlink_font);

                CreationHelper createHelper = getWorkbook().getCreationHelper();
                String unbracketed = subvalue[0].toString().replace("[", "").replace("]", "");
                String[] split = unbracketed.split("\\|");
                String displayText = split[0].trim();
                String linkAddress = split[1].trim();
                Hyperlink workSheetLink = createHelper.createHyperlink(Hyperlink.LINK_URL);

                if (typeLink) {
                    try {
                        // Parses the address only to check its syntax. If parsing fails, the cell
                        // keeps the raw "[...]" text with no link or style.
                        new URI(createLink(subvalue));
                        workSheetLink.setAddress(linkAddress);
                        valueCell.setHyperlink(workSheetLink);
                        valueCell.setCellStyle(hlink_style);
                        valueCell.setCellValue(displayText);
                    } catch (URISyntaxException e) {
                        valueCell.setCellValue(subvalue[0].toString());
                    }
                }
            } else if (typeImage) {
                CellStyle hlink_style = getWorkbook().createCellStyle();
                Font hlink_font = getWorkbook().createFont();
                hlink_font.setUnderline(Font.U_SINGLE);
                hlink_font.setColor(IndexedColors.BLUE.getIndex());
                hlink_style.setFont(hlink_font);
                valueCell.setCellStyle(hlink_style);
                CreationHelper createHelper = getWorkbook().getCreationHelper();
                Hyperlink workSheetLink = createHelper.createHyperlink(Hyperlink.LINK_URL);
                workSheetLink.setAddress(subvalue[0].toString().replace("!", ""));
                valueCell.setHyperlink(workSheetLink);
                valueCell.setCellValue(subvalue[0].toString().replace("!", ""));
            } else {
                if (subvalue.length > 1 && subvalue[1] != null && subvalue[1].toString().length() > 0) {
                    String decodedValue = StringEscapeUtils.unescapeJavaScript(subvalue[1].toString());
                    valueCell.setCellValue(decodedValue);
                } else {
                    // isNumber also accepts forms such as "1e3", "0x1F" or "-2.5".
                    if (NumberUtils.isNumber(subvalue[0].toString())) {
                        valueCell.setCellType(Cell.CELL_TYPE_NUMERIC);
                        valueCell.setCellValue(NumberUtils.createNumber(subvalue[0].toString()).doubleValue());
                    } else {
                        valueCell.setCellValue(subvalue[0].toString());
                    }
                }
            }
        }

    }

    /**
     * Method to generate the byte array for the Excel file that can be used to download the Excel
     * file.
     *
     * @return
     * @throws IOException
     */
    public byte[] getExcelByteArray() throws IOException {
        // The whole file is built in memory before any byte is returned.
        ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
        try {
            // Write the workbook to the output stream
            getWorkbook().write(outPutStream);
        } catch (IOException e) {
            LOGGER.error("ExportExcel: Error in getExcelByteArray().", e);
            // Logged here and rethrown so the caller still sees the failure.
            throw e;
        }

        // Return the Excel in byte array format so it can be downloaded
        return outPutStream.toByteArray();
    }

    /**
     * @return the workbook
     */
    public XSSFWorkbook getWorkbook() {
        return workbook;
    }

    /**
     * @param workbook the workbook to set
     */
    public void setWorkbook(XSSFWorkbook workbook) {
        this.workbook = workbook;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        // Remove any special file and path characters
        if (fileName != null) {
            // Reading the name also rewrites the field, e.g. "a/b:c.xlsx" becomes "abc.xlsx". No
            // extension is added.
            fileName = fileName.replaceAll("[:\\\\/*?|<>\"]", "");
        }

        // Use the default if the fileName is missing, shorter than 5 or longer than 250 chars
        if (fileName != null && fileName.length() >= 5 && fileName.length() <= 250) {
            return fileName;
        }
        return DEFAULT_FILE_NAME;
    }

    /**
     * @param fileName the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return the sheetName
     */
    public String getSheetName() {
        // Remove characters that are not allowed in sheet names
        if (sheetName != null) {
            sheetName = sheetName.replaceAll("[:\\\\/*?\\[\\]]", "");
        }

        // Limit the sheet name to 31 characters
        sheetName = StringUtils.substring(sheetName, 0, 31);

        // If the sheetName is null or empty, use the default
        if (sheetName != null && sheetName.length() != 0) {
            return sheetName;
        }
        return DEFAULT_SHEET_NAME;
    }

    /**
     * @param sheetName the sheetName to set
     */
    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

}
