/*
 * Drives the applicant's MainActivity screens against the test backend: the profile and its edit
 * screen, the education, profession and language lists with their add screens, drawer navigation,
 * adverts, and the error dialogs shown when the backend fails. home() runs before each test: it
 * registers a new applicant, stores the id as logged in and launches MainActivity into main.
 * open() switches screens through the drawer and returns the shown fragment's view, which the row
 * helpers search. The add helpers fill an add activity and pass its result back to main, while
 * deleteAndReload and deleteIsRefused press a row's Delete button and confirm the dialog.
 */
package com.meldelio.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meldelio.JobTestBase;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.AddNewLanguageDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.RequestAddNewEducationServiceDto;
import com.meldelio.ui.education.AddEducationActivity;
import com.meldelio.ui.education.EducationFragment;
import com.meldelio.ui.language.AddLanguageActivity;
import com.meldelio.ui.language.LanguageFragment;
import com.meldelio.ui.profession.AddProfessionActivity;
import com.meldelio.ui.profession.ProfessionFragment;
import com.meldelio.ui.proposal.ProposalFragment;
import com.meldelio.ui.supervisorFavorits.SupervisorFavoritsFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The applicant's profile, records and drawer, from MainActivity. */
public class ApplicantRecordsTest extends JobTestBase {

    /**
     * Set afresh by home() for each test; every helper uses it as the activity that starts the add
     * and edit screens.
     */
    private MainActivity main;

    @Before
    public void home() throws Exception {
        // The false flag stands for the applicant role, as in StartTest; the id comes from a real
        // registration, so the profile later shows this email.
        loggedIn(false, register(false, "ann@uni.com", "secret"));
        main = launch(MainActivity.class, new Intent());
    }

    /**
     * Returns the root view of the fragment shown in the main nav host after the drawer click;
     * callers that reopen a screen must search the newly returned view.
     */
    private View open(int drawerItem, Class<? extends Fragment> screen) {
        drawerTo(main, drawerItem);
        return shown(main, R.id.nav_host_fragment_content_main, screen).getView();
    }

    /** With the backend failing, deleting the only row shows the error and keeps the row. */
    private void deleteIsRefused(View list, String rowText, String dialogTitle) throws Exception {
        // Waits for the loaded row before the backend is made to fail; failing earlier would leave
        // the list empty, and the row lookup would find nothing.
        waitForRows(list, R.id.Dashboard_RecyclerView, 1);
        backendFails();
        row(list, R.id.Dashboard_RecyclerView, rowText).findViewById(R.id.Button_Delete).performClick();
        confirm(dialogTitle);
        // The count stays at one, so a refused delete must leave the row on screen.
        assertEquals(HTTP_500, dialogMessage("Error"));
        assertEquals(1, rows(list, R.id.Dashboard_RecyclerView).size());
    }

    /** Deletes the row that shows the text, then reloads the screen and returns its rows. */
    private List<List<String>> deleteAndReload(View list, String rowText, String dialogTitle, int drawerItem,
                                               Class<? extends Fragment> screen) {
        // Assumes the list held two rows: it waits for one to be left, then goes to the profile
        // and back so the screen is rebuilt and reloaded, which shows the deletion was stored on
        // the server and not just taken off the screen.
        row(list, R.id.Dashboard_RecyclerView, rowText).findViewById(R.id.Button_Delete).performClick();
        confirm(dialogTitle);
        waitForRows(list, R.id.Dashboard_RecyclerView, 1);
        open(R.id.nav_personal, PersonalFragment.class);
        return waitForRows(open(drawerItem, screen), R.id.Dashboard_RecyclerView, 1);
    }

    @Test
    public void profileShowsWhatTheApplicantEdits() {
        View personal = shown(main, R.id.nav_host_fragment_content_main, PersonalFragment.class).getView();
        // Twelve rows is the fully loaded profile; the email row comes from the registration in
        // home().
        assertTrue(waitForRows(personal, R.id.Dashboard_RecyclerView, 12).contains(List.of("Email", "ann@uni.com")));

        click(personal, R.id.Button_Edit);
        EditPersonalActivity edit = next(main, EditPersonalActivity.class);
        assertEquals("ann@uni.com", text(edit, R.id.TextInputEditText_Email));
        type(edit, R.id.TextInputEditText_FirstName, "Ann");
        type(edit, R.id.TextInputEditText_Surname, "Lee");
        type(edit, R.id.TextInputEditText_PhoneNumber, "0123");
        click(edit, R.id.RadioButton_Woman);
        click(edit, R.id.Citizenship);
        pick("Germany");
        click(edit, R.id.MotherTongue);
        pick("Persian");
        click(edit, R.id.button_save);
        returnResult(edit, main);
        // The list reloads only after the edit screen's result arrives, so the check polls until
        // the new first name shows.
        waitFor("the edited profile", () -> rows(personal, R.id.Dashboard_RecyclerView).contains(List.of("First Name", "Ann")));
        // A second citizenship that was never chosen shows as an empty value, not as a missing
        // row.
        assertTrue(rows(personal, R.id.Dashboard_RecyclerView).contains(List.of("Second Citizenship", "")));

        click(personal, R.id.Button_Edit);
        edit = next(main, EditPersonalActivity.class);
        // The second edit only adds a second citizenship; the checks after it show that the fields
        // saved the first time come back into the edit screen and survive this save.
        click(edit, R.id.SecoundCitizenship);
        pick("France");
        click(edit, R.id.button_save);
        returnResult(edit, main);
        waitFor("the second citizenship", () -> rows(personal, R.id.Dashboard_RecyclerView).contains(List.of("Second Citizenship", "France")));
        List<List<String>> rows = rows(personal, R.id.Dashboard_RecyclerView);
        for (List<String> row : List.of(List.of("Sure Name", "Lee"), List.of("Phone Number", "0123"), List.of("Gender", "Woman"),
                List.of("Citizenship", "Germany"), List.of("Second Citizenship", "France"), List.of("Mother Tongue", "Persian")))
            assertTrue(row + " in " + rows, rows.contains(row));
    }

    @Test
    public void advertsFollowTheProfileScreenWhichLoadsWithoutThem() throws Exception {
        // Starts on education so that each later drawer move is a real change of screen.
        open(R.id.nav_education, EducationFragment.class);
        advertsFollowTheScreen(() -> open(R.id.nav_personal, PersonalFragment.class),
                () -> open(R.id.nav_education, EducationFragment.class), "https://example.org/scholarships");

        // The other backend's answer is held until the latch opens; the profile is opened while it
        // waits and the main backend is set working, and after release the profile must still fill
        // its twelve rows.
        CountDownLatch go = new CountDownLatch(1);
        otherBackend(0, "", go);
        View personal = open(R.id.nav_personal, PersonalFragment.class);
        backendWorks();
        go.countDown();
        assertTrue(waitForRows(personal, R.id.Dashboard_RecyclerView, 12).contains(List.of("Email", "ann@uni.com")));
    }

    @Test
    public void drawerOpensEachScreen() {
        open(R.id.nav_education, EducationFragment.class);
        open(R.id.nav_profession, ProfessionFragment.class);
        open(R.id.nav_language, LanguageFragment.class);
        open(R.id.nav_proposal, ProposalFragment.class);
        open(R.id.nav_supervisor_favorits, SupervisorFavoritsFragment.class);
        open(R.id.nav_personal, PersonalFragment.class);
    }

    /**
     * With typed true, the checkbox switches to a typed university name and the list picker is
     * skipped. With typed false, a placeholder name is typed, the checkbox is cleared again and
     * the university is picked from the list, so the saved row must show the picked university
     * rather than the leftover text.
     */
    private void addEducation(View list, String country, String university, boolean typed, String grade, String average) {
        click(list, R.id.Button_Add);
        AddEducationActivity add = next(main, AddEducationActivity.class);
        click(add, R.id.University);
        // The university picker needs a country first; clicking it before one is chosen shows this
        // warning.
        assertEquals("Please Select Country", dialogMessage("Warning"));
        click(add, R.id.Country);
        pick(country);
        click(add, R.id.CheckBox_Educational);
        type(add, R.id.UniversityName, typed ? university : "Sharif University of Technology");
        if (!typed) {
            click(add, R.id.CheckBox_Educational);
            click(add, R.id.University);
            pick(university);
        }
        click(add, R.id.FieldOfStudy);
        pick("Computer Science");
        click(add, R.id.Qualification);
        pick(grade);
        click(add, R.id.FromDate);
        // Dates are shown day first without padding: pickDate(2015, 3, 5) appears as 5/3/2015 in
        // the row.
        pickDate(2015, 3, 5);
        click(add, R.id.ToDate);
        pickDate(2017, 7, 1);
        type(add, R.id.Average, average);
        click(add, R.id.button_save);
        returnResult(add, main);
    }

    @Test
    public void educationRecordsAreAddedListedAndDeleted() {
        View list = open(R.id.nav_education, EducationFragment.class);
        addEducation(list, "Germany", "TU Munich", false, "Master", "1.7");
        addEducation(list, "UK", "Imperial College London", true, "Bachelor", "2.0");
        List<List<String>> rows = waitForRows(list, R.id.Dashboard_RecyclerView, 2);
        // A row reads country, university, field, grade, start, end and average, then the Delete
        // button's text; the two rows keep the order in which they were added.
        assertEquals(List.of("Germany", "TU Munich", "Computer Science", "Master", "5/3/2015", "1/7/2017", "1.7", "Delete"), rows.get(0));
        assertEquals("Imperial College London", rows.get(1).get(1));

        rows = deleteAndReload(list, "TU Munich", "Delete Education", R.id.nav_education, EducationFragment.class);
        assertEquals("Imperial College London", rows.get(0).get(1));
    }

    @Test
    public void educationScreensShowServerErrors() throws Exception {
        // The record is stored straight through the web service while the backend works, so the
        // list has a row whose delete can be refused; deleteIsRefused finds that row by its
        // university text.
        RequestAddNewEducationServiceDto education = new RequestAddNewEducationServiceDto();
        education.StudentID = Tools.GetConfigSetting(main).UserID;
        education.Country = 1;
        education.University = 11;
        education.UniversityName = "";
        new BaseWebService().iClassEducations.AddEducation_CALL(education).execute();
        View list = open(R.id.nav_education, EducationFragment.class);
        deleteIsRefused(list, "TU Munich", "Delete Education");
        click(list, R.id.Button_Add);
        AddEducationActivity add = next(main, AddEducationActivity.class);
        // Each of these pickers loads its options when clicked, and with the backend failing each
        // click shows the error dialog instead.
        for (int picker : new int[]{R.id.Country, R.id.FieldOfStudy, R.id.Qualification}) {
            click(add, picker);
            assertEquals(HTTP_500, dialogMessage("Error"));
        }
        // The University picker depends on a chosen country, so the backend works just long enough
        // to pick one and then fails again.
        backendWorks();
        click(add, R.id.Country);
        pick("Germany");
        backendFails();
        click(add, R.id.University);
        assertEquals(HTTP_500, dialogMessage("Error"));

        // Opening each screen again reloads it, and both loads end in the error dialog.
        open(R.id.nav_personal, PersonalFragment.class);
        assertEquals(HTTP_500, dialogMessage("Error"));
        open(R.id.nav_education, EducationFragment.class);
        assertEquals(HTTP_500, dialogMessage("Error"));
    }

    @Test
    public void languageAndProfileScreensShowServerErrors() throws Exception {
        // As in the education test, a language is stored directly so that the list has a row to
        // refuse deleting, found by the text "German".
        AddNewLanguageDto language = new AddNewLanguageDto();
        language.StID = Tools.GetConfigSetting(main).UserID;
        language.LanguageID = 52L;
        language.FluancyID = 63L;
        new BaseWebService().iClassLanguage.AddLanguage_CALL(language).execute();
        View list = open(R.id.nav_language, LanguageFragment.class);
        deleteIsRefused(list, "German", "Delete Language");
        click(list, R.id.Button_Add);
        AddLanguageActivity add = next(main, AddLanguageActivity.class);
        for (int picker : new int[]{R.id.Language, R.id.Fluency}) {
            click(add, picker);
            assertEquals(HTTP_500, dialogMessage("Error"));
        }

        // The profile's load fails, yet the edit screen still opens, and each of its pickers fails
        // on its own.
        View personal = open(R.id.nav_personal, PersonalFragment.class);
        assertEquals(HTTP_500, dialogMessage("Error"));
        click(personal, R.id.Button_Edit);
        EditPersonalActivity edit = next(main, EditPersonalActivity.class);
        for (int picker : new int[]{R.id.Citizenship, R.id.MotherTongue}) {
            click(edit, picker);
            assertEquals(HTTP_500, dialogMessage("Error"));
        }
        open(R.id.nav_language, LanguageFragment.class);
        assertEquals(HTTP_500, dialogMessage("Error"));
    }

    private void addLanguage(View list, String language, String fluency) {
        click(list, R.id.Button_Add);
        AddLanguageActivity add = next(main, AddLanguageActivity.class);
        click(add, R.id.Language);
        pick(language);
        click(add, R.id.Fluency);
        pick(fluency);
        click(add, R.id.button_save);
        returnResult(add, main);
    }

    @Test
    public void languagesAreAddedListedAndDeleted() {
        View list = open(R.id.nav_language, LanguageFragment.class);
        addLanguage(list, "English", "Advanced");
        addLanguage(list, "German", "Beginner");
        // A row is the language, the fluency and the Delete button's text, in adding order.
        assertEquals(List.of(List.of("English", "Advanced", "Delete"), List.of("German", "Beginner", "Delete")),
                waitForRows(list, R.id.Dashboard_RecyclerView, 2));

        List<List<String>> rows = deleteAndReload(list, "English", "Delete Language", R.id.nav_language, LanguageFragment.class);
        assertEquals("German", rows.get(0).get(0));
    }

    private void addProfession(View list, String title, String employer) {
        click(list, R.id.Button_Add);
        AddProfessionActivity add = next(main, AddProfessionActivity.class);
        type(add, R.id.JobTitle, title);
        type(add, R.id.Institute, "Research lab");
        type(add, R.id.Employer, employer);
        click(add, R.id.FromDate);
        pickDate(2018, 1, 2);
        click(add, R.id.ToDate);
        pickDate(2020, 12, 31);
        click(add, R.id.button_save);
        returnResult(add, main);
    }

    @Test
    public void professionsAreAddedListedAndDeleted() {
        View list = open(R.id.nav_profession, ProfessionFragment.class);
        addProfession(list, "Research assistant", "TU Munich");
        addProfession(list, "Teaching assistant", "MIT");
        List<List<String>> rows = waitForRows(list, R.id.Dashboard_RecyclerView, 2);
        // A row is title, institute, employer, start, end and Delete; pickDate(2020, 12, 31) shows
        // as 31/12/2020.
        assertEquals(List.of("Research assistant", "Research lab", "TU Munich", "2/1/2018", "31/12/2020", "Delete"), rows.get(0));
        assertEquals("Teaching assistant", rows.get(1).get(0));

        rows = deleteAndReload(list, "Research assistant", "Delete Profession", R.id.nav_profession, ProfessionFragment.class);
        assertEquals("Teaching assistant", rows.get(0).get(0));
    }
}
