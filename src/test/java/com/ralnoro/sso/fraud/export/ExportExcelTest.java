/*
 * Deserializes JSON through ExportServlet as a posted sheet would be read, has the ExportExcel
 * bean build a workbook from it, then reopens the produced bytes with POI to read the cells back.
 * One test covers a flat list of rows and the other a details view made of tabs.
 */
package com.ralnoro.sso.fraud.export;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import testsupport.SiteContext;

/** A snaSheet posted to ExportServlet becomes an .xlsx whose cells hold the posted values. */
public class ExportExcelTest {

	@Test
	public void postedRowsBecomeTheCellsOfTheSheet() throws Exception {
		// Each cell's value is an array. A single element is the value itself, while for
		// ["D","Declined"] the sheet shows the second element. "[text|url]" becomes a cell showing
		// the text with a hyperlink, and the string "42.5" becomes a numeric cell.
		SNASheet posted = new ExportServlet().deserializeSNASheet("{\"fileName\":\"alerts/1.xlsx\",\"sheetName\":\"Alerts\",\"snaRows\":["
				+ "{\"snaCells\":[{\"value\":[\"ACC-1\"]},{\"value\":[\"42.5\"]}]},"
				+ "{\"snaCells\":[{\"value\":[\"[Case 7|http://localhost/case/7]\"]},{\"value\":[\"D\",\"Declined\"]}]}]}");
		ExportExcel export = SiteContext.get().getBean(ExportExcel.class);
		// buildWorkbook has to run first, because getExcelByteArray and getFileName read what it
		// produced.
		export.buildWorkbook(posted);

		Sheet sheet = new XSSFWorkbook(new ByteArrayInputStream(export.getExcelByteArray())).getSheet("Alerts");
		Row first = sheet.getRow(0);
		Row second = sheet.getRow(1);
		assertEquals("ACC-1", first.getCell(0).getStringCellValue());
		assertEquals(42.5, first.getCell(1).getNumericCellValue(), 0);
		assertEquals("Case 7", second.getCell(0).getStringCellValue());
		assertEquals("http://localhost/case/7", second.getCell(0).getHyperlink().getAddress());
		assertEquals("Declined", second.getCell(1).getStringCellValue());
		// The slash in the posted "alerts/1.xlsx" is absent from the resulting file name.
		assertEquals("alerts1.xlsx", export.getFileName());
	}

	@Test
	public void aDetailsTabWithRowsBecomesASheetWithTheColumnHeadersAndOneRowPerValue() throws Exception {
		// Each column is a [key, header] pair whose header goes to row 0. Each entry of values
		// becomes one row, starting at row 1, and 42.5 is posted here as a JSON number rather than
		// a string.
		SNASheet posted = new ExportServlet().deserializeSNASheet("{\"whichView\":\"details\",\"tabs\":[{\"displayName\":\"Accounts\","
				+ "\"columns\":[[\"ACCOUNT_ID\",\"Account\"],[\"BALANCE\",\"Balance\"]],"
				+ "\"values\":[[[\"ACC-1\"],[42.5]],[[\"ACC-2\"],[\"D\",\"Declined\"]]]}]}");
		ExportExcel export = SiteContext.get().getBean(ExportExcel.class);
		export.buildWorkbook(posted);

		XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(export.getExcelByteArray()));
		// One tab gives one sheet, named after the tab's displayName.
		assertEquals(1, workbook.getNumberOfSheets());
		Sheet sheet = workbook.getSheet("Accounts");
		assertEquals("Account", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("Balance", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("ACC-1", sheet.getRow(1).getCell(0).getStringCellValue());
		assertEquals(42.5, sheet.getRow(1).getCell(1).getNumericCellValue(), 0);
		assertEquals("Declined", sheet.getRow(2).getCell(1).getStringCellValue());
	}
}
