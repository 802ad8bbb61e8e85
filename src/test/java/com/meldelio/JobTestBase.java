package com.meldelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.meldelio.WebService.AddNewInterestDto;
import com.meldelio.WebService.AddNewUniversityInTeacherDto;
import com.meldelio.WebService.ApiEditTeacherInfo;
import com.meldelio.WebService.ApiRegisterDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.backend.BackendStub;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Runs each test against a fresh backend stand-in on a free port, and drives screens as a user
 * would: type, click, wait for the answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /** What the app shows when the backend answers a call with HTTP 500. */
    protected static final String HTTP_500 = "HTTP 500 Internal Server Error";
    protected BackendStub backend;
    private HttpServer other;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(0);
        MainActivity.BaseURL = backend.url();
        MainActivity.MainBaseURL = backend.url();
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (other != null) other.stop(0);
    }

    /**
     * Points the app's later calls at another backend, which holds each call until {@code go}
     * opens, then answers with this status and body; status 0 drops the connection instead.
     */
    protected void otherBackend(int status, String body, CountDownLatch go) throws IOException {
        if (other != null) other.stop(0);
        other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.setExecutor(Executors.newCachedThreadPool());
        other.createContext("/", ex -> {
            try {
                go.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            if (status > 0) ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (status > 0 && out.length > 0) ex.getResponseBody().write(out);
            ex.close();
        });
        other.start();
        MainActivity.BaseURL = "http://localhost:" + other.getAddress().getPort() + "/";
    }

    /** The backend answers every later call with HTTP 500 and no body. */
    protected void backendFails() throws IOException {
        otherBackend(500, "", new CountDownLatch(0));
    }

    /** Later calls go to the stand-in again. */
    protected void backendWorks() {
        MainActivity.BaseURL = backend.url();
    }

    /**
     * The advert slider of the screen that {@code open} shows turns to {@code link} while it is
     * shown and stops when {@code leave} opens another screen; an advert answer that comes after
     * the user left starts no slider on it.
     */
    protected void advertsFollowTheScreen(Supplier<View> open, Runnable leave, String link) throws Exception {
        View slider = open.get().findViewById(R.id.ImageSlider);
        waitFor("the advert " + link, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return link.equals(slider.getTag());
        });
        leave.run();
        slider.setTag(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(slider.getTag());

        CountDownLatch go = new CountDownLatch(1);
        otherBackend(200, "[{\"picLink\":\"late.png\",\"link\":\"https://example.org/late\"}]", go);
        View late = open.get().findViewById(R.id.ImageSlider);
        backendWorks();
        leave.run();
        go.countDown();
        settle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(late.getTag());
    }

    /** Runs the main looper until the condition holds, as callbacks arrive from other threads. */
    protected static <T> T waitFor(String what, Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("Timed out waiting for " + what);
        return null;
    }

    /** Runs the main looper for a while of real time, so that answers on their way are handled. */
    protected static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen that was started, built as the system would. */
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = waitFor("a started activity", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && i.getComponent() == null) i = shadowOf(from).getNextStartedActivity(); // a picker
            return i;
        });
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** Waits until a screen closes, then hands its result to the one that started it. */
    protected static void returnResult(Activity from, Activity to) {
        waitFor(from.getClass().getSimpleName() + " to close", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the document picker that a tap opened with a file of this content. */
    protected static void pickFile(Activity screen, String name, byte[] content) {
        Uri uri = Uri.parse("content://com.example.documents/document/" + Uri.encode(name));
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        Intent picker = waitFor("the document picker", () -> shadowOf(screen).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Selects a drawer item as a tap on it does. */
    protected static void drawerTo(Activity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("view to click", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** The texts of each row that a list shows, once laid out. */
    protected static List<List<String>> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /** The row of a list that shows the text. */
    protected static View row(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        rows(root, listId);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        fail("No row shows " + text + " in " + rows(root, listId));
        return null;
    }

    /** Waits until a list shows this many rows, and returns them. */
    protected static List<List<String>> waitForRows(View root, int listId, int count) {
        waitFor(count + " rows", () -> rows(root, listId).size() == count);
        return rows(root, listId);
    }

    /** Picks an entry in the search picker that a tap opened, searching for it first. */
    protected static void pick(String name) {
        Dialog picker = waitFor("the picker", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.Country_RecyclerView) != null ? d : null;
        });
        View root = picker.getWindow().getDecorView();
        type(root, R.id.TextInputEditText_Serach, name);
        row(root, R.id.Country_RecyclerView, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog showing(String title) {
        return waitFor("a dialog titled " + title, () -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() && title.equals(shadowOf(latest).getTitle().toString()) ? latest : null;
        });
    }

    /** The message of the dialog with this title that shows now; reading it closes the dialog. */
    protected static String dialogMessage(String title) {
        AlertDialog d = showing(title);
        d.dismiss();
        return shadowOf(d).getMessage().toString();
    }

    /** Answers Yes in the dialog with this title. */
    protected static void confirm(String title) {
        showing(title).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a date in the date picker that a tap opened. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog d = waitFor("the date picker", () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof DatePickerDialog && latest.isShowing() ? (DatePickerDialog) latest : null;
        });
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a tab's page (ARG_PAGE 1, 2, 3) once its pager shows it. */
    protected static View page(FragmentActivity a, androidx.fragment.app.FragmentManager pages, int page) {
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.ViewPager);
        pager.setCurrentItem(page - 1, false);
        return waitFor("page " + page, () -> {
            for (Fragment f : pages.getFragments())
                if (f.getArguments() != null && f.getArguments().getInt("ARG_PAGE") == page && f.getView() != null) return f.getView();
            return null;
        });
    }

    /** The fragment that a drawer activity's nav host shows, once it is of the expected kind. */
    protected static <F extends Fragment> F shown(FragmentActivity a, int hostId, Class<F> expected) {
        Fragment host = a.getSupportFragmentManager().findFragmentById(hostId);
        return expected.cast(waitFor(expected.getSimpleName() + " to show", () -> {
            Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
            return expected.isInstance(f) && f.getView() != null ? f : null;
        }));
    }

    /** Registers an account through the stand-in's own endpoint, as the app's register screen does. */
    protected static String register(boolean supervisor, String email, String password) throws Exception {
        ApiRegisterDto dto = new ApiRegisterDto();
        dto.Email = email;
        dto.Password = password;
        dto.ConfirmPassword = password;
        BaseWebService ws = new BaseWebService();
        ApiResultDto r = (supervisor ? ws.iClassLogin.RegisterSupervisor_CALL(dto) : ws.iClassLogin.RegisterApplicant_CALL(dto))
                .execute().body();
        return r.id;
    }

    /** A supervisor with a name, a university and an interest, set up as the app's screens would. */
    protected static String supervisor(String email, String firstName, String sureName, long universityId, long subjectId)
            throws Exception {
        String tid = register(true, email, "secret");
        BaseWebService ws = new BaseWebService();
        ApiEditTeacherInfo info = new ApiEditTeacherInfo();
        info.id = tid;
        info.firstName = firstName;
        info.sureName = sureName;
        ws.iClassSupervisor.EditTeacherInfo_CALL(info).execute();
        AddNewUniversityInTeacherDto university = new AddNewUniversityInTeacherDto();
        university.TeacherID = tid;
        university.UniversityID = universityId;
        ws.iClassSupervisor.AddUniversityInTeacher_CALL(university).execute();
        AddNewInterestDto interest = new AddNewInterestDto();
        interest.TeachID = tid;
        interest.SubjectID = subjectId;
        ws.iClassSupervisor.AddInterest_CALL(interest).execute();
        return tid;
    }

    /** Stores the role's id as a login does, so the role's home opens directly. */
    protected static void loggedIn(boolean supervisor, String id) {
        ClassConfigSetting s = Tools.GetConfigSetting(org.robolectric.RuntimeEnvironment.getApplication());
        if (supervisor) s.SupervisorID = id;
        else s.UserID = id;
        Tools.SetConfigSetting(org.robolectric.RuntimeEnvironment.getApplication(), s);
    }
}
