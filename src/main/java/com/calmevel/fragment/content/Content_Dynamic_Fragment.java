/*
 * Inflates the content_dynamic layout as this page's view and adds no behaviour of its own;
 * newInstance returns a fresh instance with no arguments, and the onClick handler it implements is
 * empty.
 */
package com.calmevel.fragment.content;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.calmevel.R;

public class Content_Dynamic_Fragment extends Fragment implements
		OnClickListener {



	public static Content_Dynamic_Fragment newInstance() {
		Content_Dynamic_Fragment business = new Content_Dynamic_Fragment();

		return business;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.content_dynamic, container,
				false);

		return rootView;
	}




	@Override
	public void onClick(View v) {
	}

}
