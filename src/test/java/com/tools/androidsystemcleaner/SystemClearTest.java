/*
 * Tests of the system-clean page on tab 3. Its list has nine rows, all checked at first, and a tap
 * flips a row's check image. The clean button empties the clipboard and deletes through the
 * content resolver for the checked rows. Robolectric's content resolver records each delete with
 * its URI and where clause, so the test compares them as "authority where" strings.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.CallLog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

public class SystemClearTest extends AppFixture {
    private ListView list;

    private void openClean() {
        start();
        tab(3);
        list = ((SystemClearFragment) page(3)).rootView.findViewById(R.id.list);
    }

    private int checkImage(int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.getChildAt(2)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nineCheckedRowsAndTapToggles() {
        openClean();
        assertEquals(9, list.getAdapter().getCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(R.drawable.checkbox_on, checkImage(i));
        }
        tap(list, 4);
        assertEquals(R.drawable.checkbox_off, checkImage(4));
        tap(list, 4);
        assertEquals(R.drawable.checkbox_on, checkImage(4));
    }

    @Test
    public void cleanClearsEachCheckedItem() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("secret");
        openClean();
        // Unchecks rows 3 and 6, so any deletes those rows make must stay out of the five counted
        // below.
        tap(list, 3);
        tap(list, 6);
        click(MyActivity.systemClearButtons, R.id.button5);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        // The clipboard is overwritten with an empty text rather than left holding its earlier
        // content.
        assertEquals("", clipboard.getText().toString());
        List<String> deletes = new ArrayList<>();
        for (ShadowContentResolver.DeleteStatement delete : shadowOf(app.getContentResolver()).getDeleteStatements()) {
            deletes.add(delete.getUri().getAuthority() + " " + delete.getWhere());
        }
        String calls = CallLog.Calls.CONTENT_URI.getAuthority();
        // type=3 and type=2 are CallLog.Calls.MISSED_TYPE and OUTGOING_TYPE; the three suggestion
        // providers are deleted with a null where, which removes all their rows.
        assertTrue(deletes.toString(), deletes.contains(calls + " type=3"));
        assertTrue(deletes.contains(calls + " type=2"));
        assertTrue(deletes.contains("com.android.vending.SuggestionsProvider null"));
        assertTrue(deletes.contains("com.google.earth.SuggestionProvider null"));
        assertTrue(deletes.contains("com.google.android.maps.SearchHistoryProvider null"));
        // Exactly five deletes, so nothing beyond these is removed.
        assertEquals(5, deletes.size());
    }
}
