/*
 * Shows a three-button draft dialog and closes with a result code that tells the caller what was
 * chosen: cancel gives RESULT_CANCELED, confirm gives RESULT_OK and discard gives
 * RESULT_FIRST_USER.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class SaveDraft extends Activity implements View.OnClickListener
{
	private Button		cancelButton;
	private boolean		draftSaved	= false;
	private Button		confirmButton, discardButton;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// every key, including back, is swallowed while the dialog is shown
		return true;
	}

	@Override
	public void onClick(View v)
	{
		// Each branch sets its code before finish, so the caller's onActivityResult receives that
		// code.
		if (v == cancelButton)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else if (v != discardButton && v == confirmButton)
		{
			setResult(RESULT_OK);
			finish();
		}
		else if (v == discardButton)
		{
			setResult(RESULT_FIRST_USER);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView, so the layout inflates with it.
		setTheme(2131361795);

		setContentView(R.layout.save_draft);

		cancelButton = (Button)findViewById(R.id.cancel);
		confirmButton = (Button)findViewById(R.id.confirm);
		discardButton = (Button)findViewById(R.id.discard);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		discardButton.setOnClickListener(this);
	}

}
