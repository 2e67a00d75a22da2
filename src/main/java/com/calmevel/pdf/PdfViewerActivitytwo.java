package com.calmevel.pdf;

import net.sf.andpdf.pdfviewer.PdfViewerActivity;

/** Shows a downloaded announcement PDF (the Intent's data). */
public class PdfViewerActivitytwo extends PdfViewerActivity {
}
