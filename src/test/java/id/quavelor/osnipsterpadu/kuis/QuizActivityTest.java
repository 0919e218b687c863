/*
 * Robolectric tests that start the quiz the way the launcher does and drive it by clicking its
 * views by id. Every test begins with mulai(), and teks and klik read a TextView's text or click a
 * view. selesaikan plays one fixed run of answers to the end and returns the intent aimed at
 * ScoreActivity, which both the tally test and the score-screen test check. ScoreActivity reads
 * the questions through the static QuizActivity.getQuiz(), so it depends on the quiz that the
 * latest launch built.
 */
package id.quavelor.osnipsterpadu.kuis;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import id.quavelor.osnipsterpadu.Quiz;
import id.quavelor.osnipsterpadu.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER activity. */
    private QuizActivity mulai() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws a ClassCastException if the manifest's launcher activity is not
        // QuizActivity or a subclass of it, so every test fails at this point rather than at a
        // later cast.
        Class<? extends QuizActivity> kelas = Class.forName(intent.getComponent().getClassName()).asSubclass(QuizActivity.class);
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners are ready before the first assertion.
        return Robolectric.buildActivity(kelas, intent).setup().get();
    }

    private static String teks(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void klik(QuizActivity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void mulaiDiSoalPertama() throws Exception {
        QuizActivity a = mulai();
        assertNotNull(a.getSupportActionBar());
        assertEquals("1 / 30", teks(a, R.id.action_number));
        assertTrue(teks(a, R.id.quiz).contains("menanam padi tadah hujan"));
        assertEquals(Color.BLUE, ((ColorDrawable) a.findViewById(R.id.quiz).getBackground()).getColor());
        assertEquals("A.  Juni", teks(a, R.id.rdb_a));
        assertEquals("D.  Januari", teks(a, R.id.rdb_d));
        // The ad banner keeps the request it loaded as its tag, so an AdRequest tag shows that
        // onCreate loaded an ad.
        assertTrue(a.findViewById(R.id.adView).getTag() instanceof AdRequest);
    }

    @Test
    public void nextDanPrevMenyimpanPilihan() throws Exception {
        QuizActivity a = mulai();
        RadioGroup rdg = a.findViewById(R.id.rdg_answer);
        rdg.check(R.id.rdb_b);
        klik(a, R.id.btn_next);
        assertEquals("2 / 30", teks(a, R.id.action_number));
        assertEquals(Color.GRAY, ((ColorDrawable) a.findViewById(R.id.quiz).getBackground()).getColor());
        // -1 means no button is checked: question 2 has no stored answer, so the group is cleared
        // after moving to it.
        assertEquals(-1, rdg.getCheckedRadioButtonId());

        klik(a, R.id.btn_prev);
        assertEquals("1 / 30", teks(a, R.id.action_number));
        assertEquals(R.id.rdb_b, rdg.getCheckedRadioButtonId());

        // From question 1, 29 clicks on next reach question 30, where the next button's label
        // reads SELESAI. One step back restores NEXT.
        for (int i = 0; i < 29; i++) klik(a, R.id.btn_next);
        assertEquals("30 / 30", teks(a, R.id.action_number));
        assertEquals("SELESAI", teks(a, R.id.btn_next_txt));
        klik(a, R.id.btn_prev);
        assertEquals("29 / 30", teks(a, R.id.action_number));
        assertEquals("NEXT", teks(a, R.id.btn_next_txt));
    }

    @Test
    public void prevDiSoalPertamaTetap() throws Exception {
        QuizActivity a = mulai();
        klik(a, R.id.btn_prev);
        assertEquals("Oops! tidak bisa kembali", ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 30", teks(a, R.id.action_number));
    }

    @Test
    public void hintMenampilkanKunciLaluHabis() throws Exception {
        QuizActivity a = mulai();
        // Starting at index 0, 27 clicks on next land on question 28, whose key the hint toast
        // shows as B.
        for (int i = 0; i < 27; i++) klik(a, R.id.btn_next);
        klik(a, R.id.hint);
        assertEquals("Jawaban B", ShadowToast.getTextOfLatestToast());
        // The hint views disappear in the order hint3, hint2, hint1, one for each hint used, and a
        // fourth hint only shows the exhausted toast.
        assertEquals(View.GONE, a.findViewById(R.id.hint3).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.hint2).getVisibility());
        klik(a, R.id.hint);
        klik(a, R.id.hint);
        assertEquals(View.GONE, a.findViewById(R.id.hint2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hint1).getVisibility());
        klik(a, R.id.hint);
        assertEquals("Oops, Hint habis", ShadowToast.getTextOfLatestToast());
    }

    /** Answers question 1 with its key C, question 2 wrong (B, key A), question 28 with B, the rest empty. */
    private Intent selesaikan() throws Exception {
        QuizActivity a = mulai();
        RadioGroup rdg = a.findViewById(R.id.rdg_answer);
        rdg.check(R.id.rdb_c);
        klik(a, R.id.btn_next);
        rdg.check(R.id.rdb_b);
        // The loop counter equals the current question index. At i == 27 the screen is on question
        // 28, so B is recorded there, and the click at i == 29 leaves question 30 and finishes.
        for (int i = 1; i < 30; i++) {
            if (i == 27) rdg.check(R.id.rdb_b);
            klik(a, R.id.btn_next);
        }
        assertTrue(a.isFinishing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void selesaiMenghitungJawaban() throws Exception {
        Intent i = selesaikan();
        // Questions 1 and 28 match their keys and question 2 does not, so 2 + 1 + 27 = 30.
        // Unanswered slots stay null in LIST_JAWABAN.
        assertEquals(2, i.getIntExtra("BENAR", -1));
        assertEquals(1, i.getIntExtra("SALAH", -1));
        assertEquals(27, i.getIntExtra("KOSONG", -1));
        String[] jawaban = i.getStringArrayExtra("LIST_JAWABAN");
        assertEquals("B", jawaban[27]);
        assertNull(jawaban[2]);
    }

    @Test
    public void skorMenampilkanHasil() throws Exception {
        Intent i = selesaikan();
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class, i).setup().get();
        assertEquals("Benar : 2", teks(s, R.id.txt_benar));
        assertEquals("Salah : 1", teks(s, R.id.txt_salah));
        assertEquals("Kosong : 27", teks(s, R.id.txt_kosong));
        // Question 2 shows the wrong B against key A, and the unanswered question 3 shows "-".
        assertTrue(teks(s, R.id.txt_daftar).contains("2.  B  (kunci A)\n3.  -  (kunci B)\n"));
    }

    @Test
    public void getQuizMemberiKuisTerbaru() throws Exception {
        mulai();
        Quiz lama = QuizActivity.getQuiz();
        mulai();
        // Each launch replaces the static quiz with a new object.
        assertNotSame(lama, QuizActivity.getQuiz());
    }
}
