/*
 * The print framework first calls onLayout, which records the chosen attributes and reports a
 * single photo page, and then onWrite, which builds a PrintedPdfDocument from those attributes,
 * draws the bitmap and writes the PDF to the descriptor.
 */
package net.sourceforge.beldarel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;

/** Prints the sheet as one page, fitted and centred in the paper's printable area. */
public class PrintShopPrintDocumentAdapter extends PrintDocumentAdapter {

	private Bitmap image;
	private Activity act;
	/**
	 * Set in onLayout and read in onWrite, so onWrite depends on a layout having happened first.
	 */
	private PrintAttributes attributes;

	public PrintShopPrintDocumentAdapter(Bitmap image, Activity act) {
		this.image = image;
		this.act = act;
	}

	@Override
	public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
		attributes = newAttributes;
		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}
		PrintDocumentInfo info = new PrintDocumentInfo.Builder("photoboothmini_file")
				.setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
				.setPageCount(1)
				.build();
		// Layout is reported as changed only when the attributes differ, so an unchanged layout
		// avoids another write.
		callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
	}

	@Override
	public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
		PrintedPdfDocument pdf = new PrintedPdfDocument(act, attributes);
		PdfDocument.Page page = pdf.startPage(0);
		Matrix matrix = new Matrix();
		// CENTER keeps the aspect ratio; a 1200x1800 bitmap in a 500x700 content rect scales by
		// min(0.417, 0.389) = 0.389 to about 467x700, offset about 17 horizontally.
		matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()), new RectF(page.getInfo().getContentRect()), Matrix.ScaleToFit.CENTER);
		page.getCanvas().drawBitmap(image, matrix, null);
		pdf.finishPage(page);
		try {
			pdf.writeTo(new FileOutputStream(destination.getFileDescriptor()));
			// The single page is always written, whatever ranges were requested, and is reported
			// as all pages.
			callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
		} catch (Exception e) {
			callback.onWriteFailed(e.toString());
		} finally {
			// The document is closed whether or not the write succeeded.
			pdf.close();
		}
	}
}
