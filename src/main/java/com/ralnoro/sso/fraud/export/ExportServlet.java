package com.ralnoro.sso.fraud.export;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnoro.sso.fraud.webapp.servlet.BaseServlet;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servlet implementation class ExportServlet
 */
@WebServlet(value = "/Export", name = "ExportServlet")
public class ExportServlet extends BaseServlet {
    private static final long serialVersionUID = 1L;
    private static Logger LOGGER = Logger.getLogger(ExportServlet.class);

    @Autowired
    private ExportExcel excelExport;

    /*
     * (non-Javadoc)
     *
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        super.doPost(request, response);

        // Get the array of SNA Sheet data to export - this is a SNASheet (list of sheet rows)
        // Gson returns null for a missing or empty parameter, which leads to the "snaSheetIsNull"
        // reply. Malformed JSON throws JsonSyntaxException, which is not caught here.
        SNASheet snaSheet = deserializeSNASheet(request.getParameter("snaSheet"));
        if (snaSheet == null) {
            try {
                response.getWriter().print("snaSheetIsNull");
            } catch (IOException e) {
                LOGGER.error("snaSheet is null.", e);
            }
            return;
        }

        try {
            byte[] excel;
            String fileName;
            // The one ExportExcel bean holds the workbook being built, so concurrent exports take
            // turns from the build to reading the bytes and the file name.
            synchronized (excelExport) {
                excelExport.buildWorkbook(snaSheet);

                // The bytes are built before any header is set, so a write failure leaves the
                // response without the spreadsheet headers.
                excel = excelExport.getExcelByteArray();
                // getFileName has already removed quotes, slashes and similar characters, or
                // substituted the default name.
                fileName = excelExport.getFileName();
            }

            // Send the response headers
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
            response.getOutputStream().write(excel);
            response.getOutputStream().flush();
        } catch (IOException e) {
            LOGGER.error("Error creating excel document.", e);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        // GET is handled exactly like POST.
        doPost(request, response);
    }

    protected SNASheet deserializeSNASheet(String snaSheetString) {
        Type nodeType = new TypeToken<SNASheet>() {
        }.getType();

        // Fields map by name onto SNASheet. Untyped tab content arrives as Gson's StringMap and
        // ArrayList, which is what ExportExcel casts to.
        return new Gson().fromJson(snaSheetString, nodeType);

    }

}
