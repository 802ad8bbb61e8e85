/*
 * Drives the supervisor's TeacherActivity and its drawer screens: the dashboard and its edit
 * screen with an identity card upload, the interest and university lists, and the proposal tabs
 * where received proposals are read and accepted. home() creates a supervisor with one university
 * and one interest, stores its id as logged in and launches teacher, so each list starts with one
 * row. applicantSent() plays the applicant's side through the web service alone, so proposals
 * arrive without driving the applicant's screens. Row buttons are pressed and their confirmation
 * answered, and lists are reloaded by leaving through the dashboard and coming back.
 */
package com.meldelio.ui.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldelio.JobTestBase;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.WebService.AddNewJobServiceDto;
import com.meldelio.WebService.AddNewLanguageDto;
import com.meldelio.WebService.ApiEditTeacherInfo;
import com.meldelio.WebService.ApiPersonalDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.RequestAddNewEducationServiceDto;
import com.meldelio.WebService.SendProposalParameter;
import com.meldelio.WebService.Teacher;
import com.meldelio.ui.teacher.dashboard.DashboardFragment;
import com.meldelio.ui.teacher.dashboard.EditTeacherActivity;
import com.meldelio.ui.teacher.interest.AddInterestActivity;
import com.meldelio.ui.teacher.interest.InterestFragment;
import com.meldelio.ui.teacher.proposal.ProposalFragment;
import com.meldelio.ui.teacher.proposal.studentFeatures.StudentFeaturesActivity;
import com.meldelio.ui.teacher.university.AddUniversityActivity;
import com.meldelio.ui.teacher.university.UniversityFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The supervisor's screens, from TeacherActivity and its drawer. */
public class SupervisorJobsTest extends JobTestBase {

    /**
     * Ids used directly in service calls; GERMANY is the country that applicantSent() sends to.
     */
    private static final long GERMANY = 1, TU_MUNICH = 11, AI = 21;
    /**
     * The supervisor id from home(), used to read and change stored data directly.
     */
    private String tid;
    private TeacherActivity teacher;

    @Before
    public void home() throws Exception {
        tid = supervisor("sue@tum.de", "Sue", "Stein", TU_MUNICH, AI);
        loggedIn(true, tid);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        teacher = launch(TeacherActivity.class, new Intent());
    }

    /**
     * Returns the root view of the fragment shown in the teacher nav host after the drawer click.
     */
    private <F extends Fragment> View open(int drawerItem, Class<F> screen) {
        drawerTo(teacher, drawerItem);
        return shown(teacher, R.id.nav_host_fragment_content_teacher, screen).getView();
    }

    /**
     * Finds the dashboard row by its shown name, opens its edit screen and types the three names,
     * leaving save to the caller so that a card can be picked first.
     */
    private EditTeacherActivity edit(View dashboard, String shown, String first, String middle, String sure) {
        row(dashboard, R.id.Dashboard_RecyclerView, shown).findViewById(R.id.Button_Edit).performClick();
        EditTeacherActivity edit = next(teacher, EditTeacherActivity.class);
        type(edit, R.id.TextInputEditText_FirstName, first);
        type(edit, R.id.TextInputEditText_MiddleName, middle);
        type(edit, R.id.TextInputEditText_Surname, sure);
        return edit;
    }

    @Test
    public void ownInfoIsEditedWithAndWithoutAnIdentityCard() throws Exception {
        View dashboard = shown(teacher, R.id.nav_host_fragment_content_teacher, DashboardFragment.class).getView();
        // The single dashboard row joins first name and surname with a space, followed by the Edit
        // button's text.
        assertEquals(List.of(List.of("Sue Stein", "Edit")), waitForRows(dashboard, R.id.Dashboard_RecyclerView, 1));

        EditTeacherActivity edit = edit(dashboard, "Sue Stein", "Sue", "M", "Stein-Berg");
        click(edit, R.id.button_save);
        returnResult(edit, teacher);
        // The middle name typed here does not show, because the row holds the first name and
        // surname only.
        waitFor("the new name", () -> rows(dashboard, R.id.Dashboard_RecyclerView).contains(List.of("Sue Stein-Berg", "Edit")));

        // Arbitrary bytes, checked byte for byte after the round trip through the server.
        byte[] card = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        edit = edit(dashboard, "Sue Stein-Berg", "Susan", "M", "Stein");
        click(edit, R.id.button_BrowseFile);
        pickFile(edit, "card.png", card);
        click(edit, R.id.button_save);
        returnResult(edit, teacher);
        waitFor("the new name", () -> rows(dashboard, R.id.Dashboard_RecyclerView).contains(List.of("Susan Stein", "Edit")));

        // Read straight from the service: the middle name is kept, and the card is stored under a
        // name of sixteen digits followed by .jpg.
        Teacher stored = new BaseWebService().iClassSupervisor.GetPersonal_CALL(tid).execute().body().get(0);
        assertEquals("M", stored.MiddleName);
        assertTrue(stored.CartLink.matches("\\d{16}\\.jpg"));
        // The card is then fetched from the backend's identitycards path and must match the bytes
        // that were picked.
        assertArrayEquals(card, new URL(backend.url() + "identitycards/" + stored.CartLink).openStream().readAllBytes());
    }

    @Test
    public void drawerOpensEachScreen() {
        open(R.id.nav_interest, InterestFragment.class);
        open(R.id.nav_university, UniversityFragment.class);
        open(R.id.nav_proposal, ProposalFragment.class);
        open(R.id.nav_dashboard, DashboardFragment.class);

        // A separately built activity is recreated, as on a configuration change, after moving to
        // the university screen; that screen must still be shown afterwards.
        ActivityController<TeacherActivity> recreated = Robolectric.buildActivity(TeacherActivity.class, new Intent()).setup();
        drawerTo(recreated.get(), R.id.nav_university);
        recreated.recreate();
        shown(recreated.get(), R.id.nav_host_fragment_content_teacher, UniversityFragment.class);
    }

    @Test
    public void advertsFollowTheDashboardWhichLoadsWithoutThem() throws Exception {
        open(R.id.nav_interest, InterestFragment.class);
        advertsFollowTheScreen(() -> open(R.id.nav_dashboard, DashboardFragment.class),
                () -> open(R.id.nav_interest, InterestFragment.class), "https://example.org/grants");

        // The name is changed through the service, so only a fresh load of the dashboard can show
        // it.
        ApiEditTeacherInfo info = new ApiEditTeacherInfo();
        info.id = tid;
        info.firstName = "Susan";
        info.sureName = "Stein";
        new BaseWebService().iClassSupervisor.EditTeacherInfo_CALL(info).execute();
        CountDownLatch go = new CountDownLatch(1);
        // The other backend's answer is held by the latch while the dashboard opens; after
        // release, the dashboard must still show the reloaded name.
        otherBackend(0, "", go);
        View dashboard = open(R.id.nav_dashboard, DashboardFragment.class);
        backendWorks();
        go.countDown();
        waitFor("the reloaded name", () -> rows(dashboard, R.id.Dashboard_RecyclerView).contains(List.of("Susan Stein", "Edit")));
    }

    /** Deletes the row that shows the text, then reloads the screen and returns its rows. */
    private List<List<String>> deleteAndReload(View list, String rowText, String dialogTitle, int drawerItem,
                                               Class<? extends Fragment> screen, int left) {
        // left is the row count expected once the delete is done, both on this view and after the
        // reload.
        row(list, R.id.Dashboard_RecyclerView, rowText).findViewById(R.id.Button_Delete).performClick();
        confirm(dialogTitle);
        waitForRows(list, R.id.Dashboard_RecyclerView, left);
        // Going to the dashboard and back rebuilds the screen, so its rows come from the server
        // again.
        open(R.id.nav_dashboard, DashboardFragment.class);
        return waitForRows(open(drawerItem, screen), R.id.Dashboard_RecyclerView, left);
    }

    @Test
    public void interestsArePickedOrTypedListedAndDeleted() {
        View list = open(R.id.nav_interest, InterestFragment.class);
        // The interest given in home() is already listed; waiting for it makes the later counts
        // start from one.
        waitForRows(list, R.id.Dashboard_RecyclerView, 1);

        click(list, R.id.Button_Add);
        AddInterestActivity add = next(teacher, AddInterestActivity.class);
        // Saving with nothing chosen fails validation and keeps the add screen open for the pick
        // that follows.
        click(add, R.id.button_save);
        assertEquals("Please select Interest from list.", dialogMessage("Validate Form has error!!!"));
        click(add, R.id.Interest);
        pick("Databases");
        click(add, R.id.button_save);
        returnResult(add, teacher);
        waitForRows(list, R.id.Dashboard_RecyclerView, 2);

        click(list, R.id.Button_Add);
        add = next(teacher, AddInterestActivity.class);
        // The checkbox switches to a typed interest name in place of the list.
        click(add, R.id.CheckBox_Interest);
        type(add, R.id.InterestName, "Robotics");
        click(add, R.id.button_save);
        returnResult(add, teacher);
        // New interests are listed after the existing one, in adding order.
        assertEquals(List.of(List.of("Artificial Intelligence", "Delete"), List.of("Databases", "Delete"), List.of("Robotics", "Delete")),
                waitForRows(list, R.id.Dashboard_RecyclerView, 3));

        List<List<String>> rows = deleteAndReload(list, "Databases", "Delete Interest", R.id.nav_interest, InterestFragment.class, 2);
        assertEquals(List.of(List.of("Artificial Intelligence", "Delete"), List.of("Robotics", "Delete")), rows);
    }

    @Test
    public void universitiesArePickedOrTypedListedAndDeleted() {
        View list = open(R.id.nav_university, UniversityFragment.class);
        waitForRows(list, R.id.Dashboard_RecyclerView, 1);

        click(list, R.id.Button_Add);
        AddUniversityActivity add = next(teacher, AddUniversityActivity.class);
        click(add, R.id.Country);
        pick("France");
        click(add, R.id.University);
        pick("Sorbonne University");
        click(add, R.id.button_save);
        returnResult(add, teacher);
        waitForRows(list, R.id.Dashboard_RecyclerView, 2);

        click(list, R.id.Button_Add);
        add = next(teacher, AddUniversityActivity.class);
        click(add, R.id.CheckBox_University);
        // A typed university still needs a country, and saving before the name is typed shows this
        // validation message.
        click(add, R.id.Country);
        pick("UK");
        click(add, R.id.button_save);
        assertEquals("Please type the [University Title].", dialogMessage("Validate Form has error!!!"));
        type(add, R.id.UniversityName, "Imperial College");
        click(add, R.id.button_save);
        returnResult(add, teacher);
        assertEquals(List.of(List.of("TU Munich", "Delete"), List.of("Sorbonne University", "Delete"), List.of("Imperial College", "Delete")),
                waitForRows(list, R.id.Dashboard_RecyclerView, 3));

        List<List<String>> rows = deleteAndReload(list, "TU Munich", "Delete University", R.id.nav_university, UniversityFragment.class, 2);
        assertEquals(List.of(List.of("Sorbonne University", "Delete"), List.of("Imperial College", "Delete")), rows);
    }

    /** An applicant who uploaded a proposal and sent it to Germany, as the applicant's screens do. */
    private static String applicantSent(String email, String firstName, String sureName, String title) throws Exception {
        String stid = register(false, email, "secret");
        BaseWebService ws = new BaseWebService();
        ApiPersonalDto profile = new ApiPersonalDto();
        profile.id = stid;
        profile.firstName = firstName;
        profile.sureName = sureName;
        // Day first, as the supervisor later sees it.
        profile.dateOfBirth = "1/2/1999";
        profile.genderId = 2;
        profile.citizenshipId = 3;
        ws.iClassPersonal.EditPersonal_CALL(profile).execute();
        // A multipart form with the file under files, the applicant id under stid and the title
        // under subject; the title is what the supervisor's tabs list.
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", "test.pdf", RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4"))
                .addFormDataPart("stid", stid)
                .addFormDataPart("subject", title)
                .build();
        SendProposalParameter send = new SendProposalParameter();
        // The upload answers with the proposal id as text, which the send request needs as a
        // number.
        send.proposalId = Integer.parseInt(ws.iClassProposal.UploadFile_CALL(upload).execute().body().id);
        send.applicantId = stid;
        // The supervisor from home() then finds the proposal on the first proposal tab.
        send.CList = new Long[]{GERMANY};
        ws.iClassProposal.SendProposal_CALL(send).execute();
        return stid;
    }

    private View tab(int page) {
        // The tabs live in ProposalFragment's child fragment manager, so the shown
        // ProposalFragment is looked up on each call.
        ProposalFragment proposals = shown(teacher, R.id.nav_host_fragment_content_teacher, ProposalFragment.class);
        return page(teacher, proposals.getChildFragmentManager(), page);
    }

    /** Presses a row's status button and answers Yes; the row leaves its tab, and the tabs are then reloaded. */
    private void press(View tab, String title, int button, int left) {
        row(tab, R.id.Data_RecyclerView, title).findViewById(button).performClick();
        confirm("Change status");
        // left is the count expected on this tab once the row has moved; leaving through the
        // dashboard then reloads every tab.
        waitForRows(tab, R.id.Data_RecyclerView, left);
        open(R.id.nav_dashboard, DashboardFragment.class);
        open(R.id.nav_proposal, ProposalFragment.class);
    }

    @Test
    public void receivedProposalsAreReadAndAccepted() throws Exception {
        applicantSent("ann@uni.com", "Ann", "Lee", "Thesis A");
        applicantSent("bob@uni.com", "Bob", "Roe", "Thesis B");
        open(R.id.nav_proposal, ProposalFragment.class);
        // A pending row reads the title, the applicant's first name and surname, the next status
        // button's text, and a cell reading Applicant.
        assertEquals(List.of(List.of("Thesis A", "Ann", "Lee", "Read", "Applicant"), List.of("Thesis B", "Bob", "Roe", "Read", "Applicant")),
                waitForRows(tab(1), R.id.Data_RecyclerView, 2));

        press(tab(1), "Thesis A", R.id.Button_Read, 1);
        assertEquals("Thesis B", waitForRows(tab(1), R.id.Data_RecyclerView, 1).get(0).get(0));
        // A read proposal moves to tab 2, whose button offers Accept.
        assertEquals(List.of(List.of("Thesis A", "Ann", "Lee", "Accept", "Applicant")), waitForRows(tab(2), R.id.Data_RecyclerView, 1));

        press(tab(2), "Thesis A", R.id.Button_Accept, 0);
        assertEquals(0, rows(tab(2), R.id.Data_RecyclerView).size());
        // An accepted proposal reaches tab 3, whose rows carry no status button.
        assertEquals(List.of(List.of("Thesis A", "Ann", "Lee", "Applicant")), waitForRows(tab(3), R.id.Data_RecyclerView, 1));
    }

    @Test
    public void receivedProposalsShowServerErrorsAndDropLateAnswers() throws Exception {
        applicantSent("ann@uni.com", "Ann", "Lee", "Thesis A");
        open(R.id.nav_proposal, ProposalFragment.class);
        View pending = tab(1);
        waitForRows(pending, R.id.Data_RecyclerView, 1);

        // The status change is refused and the row stays, and reopening the proposals screen also
        // fails to load.
        backendFails();
        row(pending, R.id.Data_RecyclerView, "Thesis A").findViewById(R.id.Button_Read).performClick();
        confirm("Change status");
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertEquals(1, rows(pending, R.id.Data_RecyclerView).size());
        open(R.id.nav_interest, InterestFragment.class);
        open(R.id.nav_proposal, ProposalFragment.class);
        assertEquals(HTTP_500, dialogMessage("Error"));

        open(R.id.nav_interest, InterestFragment.class);
        // The other backend answers with an empty list only once released; the proposals screen is
        // opened while it waits and then left, so the answer arrives after that screen has gone.
        CountDownLatch go = new CountDownLatch(1);
        otherBackend(200, "{\"teacherInProposalDtos\":[]}", go);
        open(R.id.nav_proposal, ProposalFragment.class);
        backendWorks();
        open(R.id.nav_interest, InterestFragment.class);
        go.countDown();
        // Nothing further is asserted; the test passes as long as that late answer is handled
        // without error within the 500 ms allowed.
        settle(500);
    }

    @Test
    public void applicantFeaturesShowWhatTheApplicantEntered() throws Exception {
        String stid = applicantSent("ann@uni.com", "Ann", "Lee", "Thesis A");
        BaseWebService ws = new BaseWebService();
        // Education, job and language records are stored for the applicant through the service, as
        // the applicant's add screens would store them.
        RequestAddNewEducationServiceDto education = new RequestAddNewEducationServiceDto();
        education.StudentID = stid;
        education.Country = GERMANY;
        education.University = TU_MUNICH;
        education.FieldOfStudy = 31;
        education.GradeOfStudy = 43;
        education.UniversityName = "";
        education.Average = "1.3";
        education.FromDate = "1/10/2019";
        education.ToDate = "30/9/2021";
        ws.iClassEducations.AddEducation_CALL(education).execute();
        AddNewJobServiceDto job = new AddNewJobServiceDto();
        job.StID = stid;
        job.JobTitle = "Tutor";
        job.Institute = "Maths";
        job.Employer = "TU Munich";
        job.FromDate = "1/1/2020";
        job.ToDate = "1/1/2021";
        ws.iClassProfession.AddProfession_CALL(job).execute();
        AddNewLanguageDto language = new AddNewLanguageDto();
        language.StID = stid;
        language.LanguageID = 52L;
        language.FluancyID = 63L;
        ws.iClassLanguage.AddLanguage_CALL(language).execute();

        open(R.id.nav_proposal, ProposalFragment.class);
        row(tab(1), R.id.Data_RecyclerView, "Thesis A").findViewById(R.id.Button_StudentFeatures).performClick();
        StudentFeaturesActivity features = next(teacher, StudentFeaturesActivity.class);
        // The features screen has four tabs: personal details, professions, education and
        // languages.
        List<List<String>> details = rows(page(features, features.getSupportFragmentManager(), 1), R.id.Data_RecyclerView);
        // The personal tab is checked with contains, so other rows may appear; the remaining tabs
        // must match exactly and carry no Delete cells.
        for (List<String> row : List.of(List.of("First Name", "Ann"), List.of("Sure Name", "Lee"), List.of("Date of birth", "1/2/1999"),
                List.of("Gender", "Woman"), List.of("Citizenship", "Iran")))
            assertTrue(row + " in " + details, details.contains(row));
        assertEquals(List.of(List.of("Tutor", "Maths", "TU Munich", "1/1/2020", "1/1/2021")),
                rows(page(features, features.getSupportFragmentManager(), 2), R.id.Data_RecyclerView));
        assertEquals(List.of(List.of("Germany", "TU Munich", "Computer Science", "Master", "1/10/2019", "30/9/2021", "1.3")),
                rows(page(features, features.getSupportFragmentManager(), 3), R.id.Data_RecyclerView));
        assertEquals(List.of(List.of("German", "Advanced")),
                rows(page(features, features.getSupportFragmentManager(), 4), R.id.Data_RecyclerView));
    }
}
