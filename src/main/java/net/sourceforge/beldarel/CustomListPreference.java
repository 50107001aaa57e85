/*
 * Replaces the standard ListPreference dialog with rows of a label and a radio button, each label
 * drawn in its own asset font. Picking a row, by tapping it or checking its button, unchecks the
 * other buttons and stores the entry value as a string under yourPref. It then sets
 * text_font_modif to 1, commits and closes the dialog. The row whose position equals the stored
 * yourPref integer opens cyan and checked. rButtonList is shared by the adapter's rows and both
 * listeners, so one choice can clear the others.
 */
package net.sourceforge.beldarel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import helpers.FontList;

import java.util.ArrayList;

public class CustomListPreference extends ListPreference {

    Context mContext;
    CharSequence[] entries;
    CharSequence[] entryValues;
    /**
     * Replaced every time the dialog builder is prepared.
     */
    CustomListPreferenceAdapter customListPreferenceAdapter = null;
    private LayoutInflater mInflater;
    /**
     * Holds at most one radio button per row position; button ids equal positions, which both
     * listeners rely on.
     */
    ArrayList<RadioButton> rButtonList;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        rButtonList = new ArrayList<>();
        prefs = PreferenceManager.
                getDefaultSharedPreferences(mContext);
        editor = prefs.edit();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

        // No positive button: a choice commits as soon as it is made.
        builder.setPositiveButton(null, null);
        entries = getEntries();
        entryValues = getEntryValues();


		/*
		 * Each entry requires a custom layout to be inflate. So custom
		 * ListPreferenceAdapter is required
		 */

        if (entries == null || entryValues == null
                || entries.length != entryValues.length) {
            throw new IllegalStateException(
                    "ListPreference requires an entries array "
                            + "and an entryValues array which are both the same length");
        }

        // Cleared so buttons from an earlier dialog are not carried into this one.
        rButtonList.clear();
        customListPreferenceAdapter = new CustomListPreferenceAdapter(
                mContext);
        // Does nothing; the row and radio listeners handle selection.
        builder.setAdapter(customListPreferenceAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

    }

    private class CustomListPreferenceAdapter extends BaseAdapter {

        public CustomListPreferenceAdapter(Context context) {
        }

        @Override
        public int getCount() {
            return entries.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is just the position; row data comes from the entries and entryValues
            // fields.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CustomHolder holder = null;
            // Every call inflates a new row. Its radio button replaces the one kept in rButtonList
            // for the same position.
            convertView = mInflater.inflate(R.layout.custom_list_preference_row,
                    parent, false);
            holder = new CustomHolder(convertView, position);
            convertView.setTag(holder);
            convertView.setClickable(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(RadioButton rB:rButtonList) {
                        // Works because CustomHolder sets each button's id to its position.
                        if(rB.getId() != position) {
                            rB.setChecked(false);
                        }}
                    int id = position;
                    // Entry values must be integer strings; anything else throws
                    // NumberFormatException before anything is saved.
                    int value = Integer.valueOf((String) entryValues[id]);
                    editor.putString("yourPref", value + "");
                    editor.putInt("text_font_modif",1);
                    // commit writes synchronously, so the new value is stored before the dialog
                    // closes.
                    editor.commit();
                    getDialog().dismiss();
                }
            });

            return convertView;
        }

        class CustomHolder {
            private TextView text = null;
            private RadioButton rButton = null;
            private int checked;

            CustomHolder(View row, int position) {
                text = (TextView) row
                        .findViewById(R.id.custom_list_view_row_text_view);
                text.setText(entries[position]);

                rButton = (RadioButton) row
                        .findViewById(R.id.custom_list_view_row_radio_button);
                rButton.setId(position);
                SharedPreferences p = PreferenceManager
                        .getDefaultSharedPreferences(mContext);
                String smp_value = p.getString("yourPref",
                        "1");
                // The stored value is compared with the row position, not with entryValues.
                // Example: a stored "2" marks the third row; a non-numeric stored value throws
                // NumberFormatException.
                int selected = Integer.parseInt(smp_value);
                if (position == selected) {
                    text.setTextColor(Color.CYAN);
                    // The button is checked before the listener below is attached, so opening the
                    // dialog does not save or dismiss.
                    rButton.setChecked(true);
                    checked = selected;
                } else {
                    text.setTextColor(Color.LTGRAY);
                }
                // Row 0 keeps the default typeface; row n uses FontList entry n-1 under
                // assets/fonts, so FontList needs at least getCount()-1 items.
                if (position != 0) {
                    FontList fontList = new FontList();
                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                            "fonts/" + fontList.mItems.get(position - 1));
                    text.setTypeface(typeface);
                }


                // add the radio button to an array
                // this array will be used to check if some other radio button is checked that the one that we just clicked

                for (int i = rButtonList.size() - 1; i >= 0; i--) {
                    // Walking backwards lets remove(i) run without skipping the element that
                    // shifts into slot i.
                    if (rButtonList.get(i).getId() == position) {
                        rButtonList.remove(i);
                    }
                }
                rButtonList.add(rButton);

                //set the OnCheck lister per radio button
                rButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        //get id from entryValues in the checked radio button
                        int id = buttonView.getId();
                        // The value is parsed before the isChecked test, so unchecking a button
                        // also needs a numeric entry value.
                        int value = Integer.valueOf((String) entryValues[id]);
                        if (isChecked) {

                            // Other checked buttons are unchecked, then the choice is saved,
                            // text_font_modif is set to 1 and the dialog is dismissed.
                            for (RadioButton rB : rButtonList) {
                                // Unchecking another button fires its listener with isChecked
                                // false, which saves nothing.
                                if (rB !=  buttonView && rB.isChecked()){
                                    rB.setChecked(false);
                                }
                            }
                            editor.putString("yourPref", value + "");
                            editor.putInt("text_font_modif",1);
                            editor.commit();

                            getDialog().dismiss();
                        }
            }
        });
    }

            private String mItems() {
                return null;
            }
}
}
}
