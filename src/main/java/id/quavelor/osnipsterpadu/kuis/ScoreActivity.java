package id.quavelor.osnipsterpadu.kuis;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import id.quavelor.osnipsterpadu.Quiz;
import id.quavelor.osnipsterpadu.R;

/**
 * Score screen. Shows the tallies that QuizActivity hands over, then each question's chosen
 * letter beside its key.
 */
public class ScoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skor);

        // Same keys that QuizActivity puts.
        Bundle extras = getIntent().getExtras();
        String[] listJawaban = extras.getStringArray("LIST_JAWABAN");

        ((TextView) findViewById(R.id.txt_benar)).setText("Benar : " + extras.getInt("BENAR"));
        ((TextView) findViewById(R.id.txt_salah)).setText("Salah : " + extras.getInt("SALAH"));
        ((TextView) findViewById(R.id.txt_kosong)).setText("Kosong : " + extras.getInt("KOSONG"));

        // One row per question: number, chosen letter ("-" when empty) and the key.
        Quiz quiz = QuizActivity.getQuiz();
        StringBuilder daftar = new StringBuilder();
        for (int i = 0; i < listJawaban.length; i++) {
            String jawaban = listJawaban[i] == null ? "-" : listJawaban[i];
            daftar.append(i + 1).append(".  ").append(jawaban)
                    .append("  (kunci ").append(quiz.getSoal(i).getAnswer()).append(")\n");
        }
        ((TextView) findViewById(R.id.txt_daftar)).setText(daftar);
    }
}
