/*
 * Drives the applicant's proposal screens from the drawer's Proposals entry: uploading a file
 * chosen through a picker, attaching subject fields, sending a proposal to supervisors in chosen
 * countries, following its status tabs and listing supervisors by interest. home() logs in a newly
 * registered applicant, grants storage reading, registers the Documents provider and opens the
 * proposals list into list, which the upload, press and status helpers search. Supervisors are
 * created with supervisor(), and received() asks the web service what one of them got, so the
 * tests can check what the screens sent. The error test builds up its screens while the backend
 * works, then makes it fail.
 */
package com.meldelio.ui.proposal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import com.meldelio.JobTestBase;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.WebService.ApiTeacherInProposalDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.ui.supervisorFavorits.SupervisorFavoritsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The applicant's proposals, from the drawer's Proposals screen. */
public class ApplicantProposalsTest extends JobTestBase {

    /**
     * Ids given to supervisor() as university and interest.
     */
    private static final long TU_MUNICH = 11, SORBONNE = 13, AI = 21;
    /**
     * The name holds a space, '#' and ':', which carry meaning in a URI; uploadScreen checks that
     * the screen still shows it whole.
     */
    private static final String FILE = "thesis #2: final.pdf";
    private MainActivity main;
    private View list;

    /** The picker's documents, each named by the last segment of its address, as a documents app names them. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every document reports the PDF type, whatever its bytes.
            return "application/pdf";
        }

        /**
         * Writes change nothing: insert gives no address, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void home() throws Exception {
        loggedIn(false, register(false, "ann@uni.com", "secret"));
        // Granted up front so that choosing a file is not held up at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Documents under this authority, so addresses of picked files under it are
        // answered by the provider above.
        Robolectric.buildContentProvider(Documents.class).create("com.example.documents");
        main = launch(MainActivity.class, new Intent());
        drawerTo(main, R.id.nav_proposal);
        list = shown(main, R.id.nav_host_fragment_content_main, ProposalFragment.class).getView();
    }

    /**
     * Stops before saving, so callers can either save or test a failing save; each title gives the
     * file different bytes after the PDF header.
     */
    private AddProposalActivity uploadScreen(String title) {
        click(list, R.id.Button_Add);
        AddProposalActivity add = next(main, AddProposalActivity.class);
        type(add, R.id.ProposalTitle, title);
        click(add, R.id.Button_BrowseProposal);
        pickFile(add, FILE, ("%PDF-1.4 " + title).getBytes(StandardCharsets.UTF_8));
        assertEquals(FILE, text(add, R.id.ProposalFile));
        return add;
    }

    private void upload(String title) {
        // Counting first lets upload wait for exactly one more row, whatever the list already
        // held.
        int before = rows(list, R.id.Dashboard_RecyclerView).size();
        AddProposalActivity add = uploadScreen(title);
        click(add, R.id.button_save);
        returnResult(add, main);
        waitForRows(list, R.id.Dashboard_RecyclerView, before + 1);
    }

    private void press(String proposal, int button) {
        row(list, R.id.Dashboard_RecyclerView, proposal).findViewById(button).performClick();
    }

    @Test
    public void proposalsAreUploadedListedAndDeleted() {
        upload("Thesis A");
        upload("Thesis B");
        List<List<String>> rows = rows(list, R.id.Dashboard_RecyclerView);
        assertEquals("Thesis A", rows.get(0).get(0));
        assertEquals("Thesis B", rows.get(1).get(0));

        press("Thesis A", R.id.Button_Delete);
        confirm("Delete Proposal");
        waitForRows(list, R.id.Dashboard_RecyclerView, 1);
        // The drawer goes elsewhere and back so the list is rebuilt from the server; list must
        // then be read again, because the old view belongs to the replaced screen.
        drawerTo(main, R.id.nav_personal);
        drawerTo(main, R.id.nav_proposal);
        list = shown(main, R.id.nav_host_fragment_content_main, ProposalFragment.class).getView();
        assertEquals("Thesis B", waitForRows(list, R.id.Dashboard_RecyclerView, 1).get(0).get(0));
    }

    private FieldOfProposalActivity fields(String proposal) {
        press(proposal, R.id.Button_Fields);
        return next(main, FieldOfProposalActivity.class);
    }

    private void addField(FieldOfProposalActivity fields, String subject) {
        click(fields, R.id.button_add_field);
        SelectFieldActivity select = next(fields, SelectFieldActivity.class);
        // Typing filters the subject list; the row is then found by its text and clicked, and its
        // result goes back to the fields screen.
        type(select, R.id.TextInputEditText_SerachSubject, subject);
        row(select.getWindow().getDecorView(), R.id.Field_RecyclerView, subject).performClick();
        returnResult(select, fields);
    }

    @Test
    public void fieldsAreAddedToTheChosenProposalAndRemoved() {
        upload("Thesis A");
        upload("Thesis B");
        FieldOfProposalActivity fields = fields("Thesis B");
        View screen = fields.getWindow().getDecorView();
        addField(fields, "Databases");
        // The first field must be listed before the second is added, so the two rows come in
        // adding order.
        waitForRows(screen, R.id.Data_RecyclerView, 1);
        addField(fields, "Economics");
        assertEquals(List.of(List.of("Databases"), List.of("Economics")), waitForRows(screen, R.id.Data_RecyclerView, 2));

        row(screen, R.id.Data_RecyclerView, "Databases").findViewById(R.id.ImageView_Delete).performClick();
        confirm("Delete Subject In Proposal");
        assertEquals(List.of(List.of("Economics")), waitForRows(screen, R.id.Data_RecyclerView, 1));
        // Reopening the fields screen for the same proposal shows that the deletion was stored.
        assertEquals(List.of(List.of("Economics")),
                waitForRows(fields("Thesis B").getWindow().getDecorView(), R.id.Data_RecyclerView, 1));

        View other = fields("Thesis A").getWindow().getDecorView();
        // An empty list could just mean nothing has loaded yet, so the check waits until no
        // progress dialog is open before asserting that the other proposal has no fields.
        waitFor("the other proposal's fields", () -> backendAnswered(other));
        assertEquals(0, rows(other, R.id.Data_RecyclerView).size());
    }

    /** True once no progress dialog is left open, so that an empty list is the server's answer. */
    private static boolean backendAnswered(View screen) {
        // Robolectric gives null here when no dialog has been shown at all, which also counts as
        // answered.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }

    /**
     * Opens the status screen for a row, checks its title and returns the view of the given tab; a
     * sent proposal moves from tab 1 to 2 to 3 as its status goes from pending to read to
     * accepted.
     */
    private View statusPage(String proposal, int page) {
        press(proposal, R.id.Button_Status);
        StatusActivity status = next(main, StatusActivity.class);
        assertEquals(proposal, text(status, R.id.TextView_Title));
        return page(status, status.getSupportFragmentManager(), page);
    }

    private static List<ApiTeacherInProposalDto> received(String supervisor) throws Exception {
        // Reads what the web service holds for that supervisor id, without going through the app's
        // screens.
        return new BaseWebService().iClassSupervisor.GetProposal_CALL(supervisor).execute().body().teacherInProposalDtos;
    }

    @Test
    public void proposalIsSentToSupervisorsInTheChosenCountriesAndItsStatusFollowed() throws Exception {
        // Both supervisors share the interest but sit at different universities; only the one in
        // the chosen country should receive the proposal.
        String sue = supervisor("sue@tum.de", "Sue", "Stein", TU_MUNICH, AI);
        String sam = supervisor("sam@sorbonne.fr", "Sam", "Roux", SORBONNE, AI);
        upload("Thesis A");
        upload("Thesis B");

        press("Thesis B", R.id.Button_Send);
        SendProposalActivity send = next(main, SendProposalActivity.class);
        click(send, R.id.button_add_country);
        SelectCountryActivity select = next(send, SelectCountryActivity.class);
        // The typed text narrows the country list before Germany is clicked.
        type(select, R.id.TextInputEditText_SerachCountry, "Germ");
        row(select.getWindow().getDecorView(), R.id.Country_RecyclerView, "Germany").performClick();
        returnResult(select, send);
        assertEquals(List.of(List.of("Germany")), rows(send.getWindow().getDecorView(), R.id.SelectedCountry_RecyclerView));

        // Sending before the policy box is ticked only asks for it: the screen stays open and
        // nothing reaches the supervisor.
        click(send, R.id.Button_Send);
        assertEquals(send.getString(R.string.ask_policy), dialogMessage("Please read the policy"));
        assertFalse(send.isFinishing());
        assertTrue(received(sue).isEmpty());

        click(send, R.id.CheckBox_Policy);
        click(send, R.id.Button_Send);
        waitFor("the send screen to close", send::isFinishing);

        // Only the first five cells are compared: first name, surname, email, an empty cell and
        // the status.
        assertEquals(List.of(List.of("Sue", "Stein", "sue@tum.de", "", "Pending")),
                waitForRows(statusPage("Thesis B", 1), R.id.Data_RecyclerView, 1).stream().map(r -> r.subList(0, 5)).toList());
        // The unsent proposal's first tab stays empty, so a send applies to one proposal only.
        assertTrue(rows(statusPage("Thesis A", 1), R.id.Data_RecyclerView).isEmpty());
        press("Thesis B", R.id.Button_Status);
        StatusActivity status = next(main, StatusActivity.class);
        // Switching to tab 3 and back must leave tab 1 still showing its row.
        page(status, status.getSupportFragmentManager(), 3);
        assertEquals(1, rows(page(status, status.getSupportFragmentManager(), 1), R.id.Data_RecyclerView).size());

        assertTrue(received(sam).isEmpty());
        long sent = received(sue).get(0).id;
        // Marking the proposal read through the service, as a supervisor would, moves it off tab
        // 1; the status is the fifth cell.
        new BaseWebService().iClassSupervisor.SetReadProposal_CALL(sent, "Read").execute();
        assertTrue(rows(statusPage("Thesis B", 1), R.id.Data_RecyclerView).isEmpty());
        assertEquals("Read", waitForRows(statusPage("Thesis B", 2), R.id.Data_RecyclerView, 1).get(0).get(4));
        new BaseWebService().iClassSupervisor.SetReadProposal_CALL(sent, "Accept").execute();
        assertEquals("Accept", waitForRows(statusPage("Thesis B", 3), R.id.Data_RecyclerView, 1).get(0).get(4));
    }

    @Test
    public void proposalScreensShowServerErrors() throws Exception {
        // Every screen is brought to the point of acting while the backend works: a proposal with
        // one field, the field picker loaded with four subjects, and the send screen with a
        // country chosen.
        upload("Thesis A");
        FieldOfProposalActivity fields = fields("Thesis A");
        View screen = fields.getWindow().getDecorView();
        addField(fields, "Databases");
        waitForRows(screen, R.id.Data_RecyclerView, 1);
        click(fields, R.id.button_add_field);
        SelectFieldActivity select = next(fields, SelectFieldActivity.class);
        waitForRows(select.getWindow().getDecorView(), R.id.Field_RecyclerView, 4);
        press("Thesis A", R.id.Button_Send);
        SendProposalActivity send = next(main, SendProposalActivity.class);
        click(send, R.id.button_add_country);
        SelectCountryActivity country = next(send, SelectCountryActivity.class);
        row(country.getWindow().getDecorView(), R.id.Country_RecyclerView, "Germany").performClick();
        returnResult(country, send);

        backendFails();
        // Picking a subject now fails and leaves the picker open.
        row(select.getWindow().getDecorView(), R.id.Field_RecyclerView, "Economics").performClick();
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertFalse(select.isFinishing());
        row(screen, R.id.Data_RecyclerView, "Databases").findViewById(R.id.ImageView_Delete).performClick();
        confirm("Delete Subject In Proposal");
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertEquals(1, rows(screen, R.id.Data_RecyclerView).size());
        // Opening the field picker again, and then the fields screen, both fail on load.
        click(fields, R.id.button_add_field);
        next(fields, SelectFieldActivity.class);
        assertEquals(HTTP_500, dialogMessage("Error"));
        fields("Thesis A");
        assertEquals(HTTP_500, dialogMessage("Error"));

        // With the policy ticked, the send reaches the server, and the refusal keeps the send
        // screen open.
        click(send, R.id.CheckBox_Policy);
        click(send, R.id.Button_Send);
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertFalse(send.isFinishing());
        click(send, R.id.button_add_country);
        next(send, SelectCountryActivity.class);
        assertEquals(HTTP_500, dialogMessage("Error"));

        press("Thesis A", R.id.Button_Status);
        assertEquals(HTTP_500, dialogMessage("Error"));
        press("Thesis A", R.id.Button_Delete);
        confirm("Delete Proposal");
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertEquals(1, rows(list, R.id.Dashboard_RecyclerView).size());
        AddProposalActivity add = uploadScreen("Thesis B");
        click(add, R.id.button_save);
        // A failed upload is reported as a toast, not a dialog, so the check polls the latest
        // toast text.
        waitFor("the upload's answer", () -> HTTP_500.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        drawerTo(main, R.id.nav_supervisor_favorits);
        View favourites = shown(main, R.id.nav_host_fragment_content_main, SupervisorFavoritsFragment.class).getView();
        click(favourites, R.id.Subjects);
        assertEquals(HTTP_500, dialogMessage("Error"));
        // The subject list loads while the backend works, and the failure is set before a subject
        // is picked, so only the search for that subject fails.
        backendWorks();
        click(favourites, R.id.Subjects);
        backendFails();
        pick("Artificial Intelligence");
        assertEquals(HTTP_500, dialogMessage("Error"));
        drawerTo(main, R.id.nav_proposal);
        assertEquals(HTTP_500, dialogMessage("Error"));
    }

    @Test
    public void supervisorsWithAnInterestAreListedByCountryAndUniversity() throws Exception {
        supervisor("sue@tum.de", "Sue", "Stein", TU_MUNICH, AI);
        supervisor("sam@sorbonne.fr", "Sam", "Roux", SORBONNE, AI);
        // A supervisor with a different interest id, who must not appear in the list.
        supervisor("db@tum.de", "Dan", "Berg", TU_MUNICH, 22);
        drawerTo(main, R.id.nav_supervisor_favorits);
        View screen = shown(main, R.id.nav_host_fragment_content_main, SupervisorFavoritsFragment.class).getView();

        click(screen, R.id.Subjects);
        pick("Artificial Intelligence");
        // There is one row per matching supervisor, giving country and university; the total
        // counts them, and the subject field keeps the picked name.
        assertEquals(List.of(List.of("Germany", "TU Munich"), List.of("France", "Sorbonne University")),
                waitForRows(screen, R.id.Dashboard_RecyclerView, 2));
        assertEquals("2", text(screen, R.id.Total));
        assertEquals("Artificial Intelligence", text(screen, R.id.Subjects));
    }
}
