/*
 * Plain stand-in of the andpdf PDF viewer activity (a PDF renderer, not rebuilt here): it shows
 * the name and size of the file given as the Intent's data instead of rendering its pages.
 */
package net.sf.andpdf.pdfviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class PdfViewerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File file = new File(getIntent().getData().getPath());
		TextView text = new TextView(this);
		text.setText(file.getName() + "\n" + file.length() + " bytes");
		setContentView(text);
	}
}
