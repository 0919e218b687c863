/*
 * Runs a 30-question multiple-choice quiz on one screen and then hands the tally to ScoreActivity.
 * onCreate loads a banner ad, binds the views, fills a fresh Quiz with 30 questions and shows
 * question 0 through setView. The Next and Prev listeners share one routine: save the checked
 * option into listJawaban at indekValue, move the index, restore that question's saved option or
 * clear the group, then redraw with setView. Stepping past the last question runs calculateAnswer,
 * which fills the three counters before the activity finishes, while the hint listener spends a
 * budget of three reveals.
 */
package id.quavelor.osnipsterpadu.kuis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.quavelor.osnipsterpadu.Quiz;
import id.quavelor.osnipsterpadu.R;

public class QuizActivity extends AppCompatActivity {

    /**
     * Static, so getQuiz can return it without an instance; each onCreate replaces it with a new
     * Quiz.
     */
    static Quiz quizPahlawan;

    TextView quizTextView;
    TextView numberTextView;
    TextView btnNextTextView;

    /**
     * Zero-based index of the question on screen, kept within 0..29 by the Next and Prev
     * listeners; it is also the slot in listJawaban that they write.
     */
    int indekValue;

    LinearLayout btnNext;
    LinearLayout btnPrev;
    LinearLayout btnHint;

    /**
     * Remaining hint reveals; each reveal also hides one of the three hint icons.
     */
    int hintValue = 3;

    RadioButton rdbA;
    RadioButton rdbB;
    RadioButton rdbC;
    RadioButton rdbD;

    RadioGroup rdgAnswer;

    /**
     * Correct, wrong and unanswered counts, all starting at 0 and filled only by calculateAnswer,
     * so that method must run just once per quiz.
     */
    int benarValue;
    int salahValue;
    int kosongValue;

    /**
     * One slot per question holding "A" to "D", or null for an unanswered question; its length of
     * 30 must match the number of addQuiz calls below.
     */
    String [] listJawaban;

    ImageView imgHint1;
    ImageView imgHint2;
    ImageView imgHint3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kuis_main);

        // The ad request lists fixed test device IDs, which are passed through unchanged.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("CC5F2C72DF2B356BBF0DA198")
                .build();
        adView.loadAd(adRequest);

        // Every slot starts null, so a question the user never answers counts as empty in
        // calculateAnswer.
        listJawaban = new String[30];

        quizTextView = findViewById(R.id.quiz);
        numberTextView = findViewById(R.id.action_number);
        btnNextTextView = findViewById(R.id.btn_next_txt);
        btnNext = findViewById(R.id.btn_next);
        btnPrev = findViewById(R.id.btn_prev);
        btnHint = findViewById(R.id.hint);

        rdbA = findViewById(R.id.rdb_a);
        rdbB = findViewById(R.id.rdb_b);
        rdbC = findViewById(R.id.rdb_c);
        rdbD = findViewById(R.id.rdb_d);

        rdgAnswer = findViewById(R.id.rdg_answer);

        imgHint1 = findViewById(R.id.hint1);
        imgHint2 = findViewById(R.id.hint2);
        imgHint3 = findViewById(R.id.hint3);

        // Each addQuiz call passes the question text, the correct letter, then the four option
        // texts; the letter is what calculateAnswer later compares with the user's stored choice.
        quizPahlawan = new Quiz();

        quizPahlawan.addQuiz("\" Jika pola musim di indonesia tidak mengalami perubahan, maka waktu yang tepat untuk memulai menanam padi tadah hujan di wilayah Sumatera, Jawa, dan Bali adalah pada bulan . \"", "C", "Juni", "Agustus", "November", "Januari");
        quizPahlawan.addQuiz("\" Salah satu pola curah hujan di pulau sumatra ditandai oleh tingginya intensitas curah hujan di bagian barat pulau dibandingkan bagian timur dengan demikian,kabupaten manakah yg rawan terjadi bencana tanah longsor? \"", "A", "Solok SUBAR", "ogan komering hilir SUMSEL", "tanjung jabung barat JAMBI", "pelalawan RIAU");
        quizPahlawan.addQuiz("\" Indonesia merupakan negara kepulauan yang berada di antara garis lintang 6°LU - 11°LS  Hal ini memberikan keuntungan di bidang ekonomi, Yaitu... \"", "B", "Mempermudah penggalian bahan tambang", "Mejadi destinasi pariwisata utama", "Mempercepat penyebaran kebudayaan Indonesia", "Memudahkan penyebaran kebudayaan indonesia");
        quizPahlawan.addQuiz("\" Indonesia memiliki lebih kurang 13.466 pulau dan diapit oleh Benua Asia dan Australia. Dengan demikian, Indonesia harus mampu menyediakan sarana transportasi penghubung berupa... \"", "C", "Transportasi lokal untuk tujuan wisata", "Bandara yang bertaraf internasional", "Pelabuhan barang dan jasa", "Transportasi darat berupa kereta api");
        quizPahlawan.addQuiz("\" Sarana transportasi yang cocok diterapkan untuk menghubungkan antarkabupaten di Provinsi Papua adalah... \"", "C", "Laut", "Darat", "Udara", "Sungai");
        quizPahlawan.addQuiz("\" Mata pencaharian masyarakat yang bermukim di daerah dataran rendah adalah ... \"", "A", "Nelayan", "Pedagang", "Peladang", "Petani");
        quizPahlawan.addQuiz("\" Dampak kehidupan sosial dari konfigurasi keragaman permukaan bumi yang mengakibatkan terisolasinya wilayah adalah... \"", "C", "Bermatapencaharian petani dan kontrol sosial antarwarga yang rendah.", "Sistem kepemimpinan informal dan tingkat pertumbuhan penduduk yang tinggi.", "Mobilitas penduduk rendah dan sangat bergantung pada alam", "Kekeluargaan dan sangat terbuka dengan perubahan di daerah tertentu");
        quizPahlawan.addQuiz("\" Berdasarkan karakter sejarah bumi, nenek moyang bangsa indonesia diperkirakan mulai berkembang populasinya sejak masa... \"", "C", "Kemezoikum, zaman kwarter dan kala plestosen.", "Kenezoikum, kwarter dan kala holosen", "Mesozoikum, zaman kwarten dan kal plestosen", "Mesozoikum, zaman tertier, kala holosen");
        quizPahlawan.addQuiz("\" Asal-usul nenek moyang bangsa indonesia dari sumatera. Pendapat tersebut dikemukakan oleh... \"", "B", "M.Yamin","M. Ali" , "Hogen","H. Kern");
        quizPahlawan.addQuiz("\" Perahu bercadik merupakan tradisi nenek moyang bangsa indonesia yang berasal dari... \"", "B", "Campa", "Yunan", "India", "China" );
        quizPahlawan.addQuiz("\" Benda-benda peninggalan manusia praaksara pada masa paleolitik adalah... \"", "B", "Kapak persegi, kapak lonjong, kapak genggam, dan kapak penetak", "Kapak perimbas, kapak genggam", "kapak lonjong, kapak corong dan kapak penetak.", "Kapak perimbas, kapak penetak, pahat genggam dan kapak genggam" );
        quizPahlawan.addQuiz("\" Perhatikan pernyataan berikut!\n1)   bertani dengan sistem ladang berpindah.\n2)   memerlukan permukiman yang permanen.\n3)   membuka lahan baru ketika kesuburan tanah menurun.\n4)   mendirikan perkampungan di tepi sungai.\n5)   mendirikan rumah sementara di dekat ladang.manakah urutan yang paling tepat terkait dengan pola kehidupan masa bercocok tanam masyarakat praaksara ?\"", "D", "(4) - (3) - (5) - (2) - (1)", "(1) - (5) - (4) - (3) - (2)", "(1) - (4) - (3) - (5) - (2)", "(4) - (3) - (2) - (5) - (1)");
        quizPahlawan.addQuiz("\" Sistem kasta dalam kehidupan sosial keagamaan masyarakat indonesia pada masa hindu didasarkan pada garis \"", "C", "keturunan, yang teidentifikasi pada kewenangan masyarakat", "kebangsawanan, sebagaimana teridentifikasi dari status priyayi", "kekuasaan, sebagaimana teridentifikasi pada silsilah para raja", "kekayaan, yang teridentifikasi pada kekayaan raja/ bangsawan" );
        quizPahlawan.addQuiz("\" Bangunan stupa dan candi sebagai cerminan kehidupan sosial budaya,  merupakan hasil akulturasi antara pengetahuan keagamaan hindu dan budha dengan bangunan asli indonesia, yaitu ...\"", "D", "Menhir", "Dolmen", "Sarkofagus", "Pundek Berundak" );
        quizPahlawan.addQuiz("\" Perhatikan fakta - fakta berikut !! \n1)   Batu Nisan Fatimah binti Maimun\n2)   Batu Nisan Sultan Malik Al Saleh\n3)   Batu Nisan Maulana Malik Ibrahim\n4)   Catatan Perjalanan Marcopolo\n5)   Catattan Perjalanan Cengho\n6)   Catattan Perjalanan Ibnu Batutahfakta yang mendukung masuk dan berkembangnya Islam di Indonesia pada abad ke-13 ditunjukan pada .... \"", "B", "1, 2 dan 4", "2,3 dan 6", "3,4 dan 5", "4,5 dan 6" );
        quizPahlawan.addQuiz("\" Peninggalan seni wayang kulit yang bertema hikayat para wali, ornamen meru pada bangunan masjid,  ragam hias, dan kesusastraan bernafaskan islam di indonesia,merupakan bukti masuknya islam ke indonesia melalui proses ...\"", "C", "Akultirasi", "Enkulturasi", "Asimilasi", "Asosiasi" );
        quizPahlawan.addQuiz("\" Perbedaan motivasi kedatangan portugis dan spanyol dengan  belanda dan inggris ke indonesia terletak pada aspek...\"" ,"A","Gospel", "Gulden", "Gold",  "Glory");
        quizPahlawan.addQuiz("\"Tanah yang di gunakan untuk lokasi berdirinya pabrik dapat dikategorikan sebagai faktor produksi... \"","B", "Modal", "Alam","Tenaga", "Keahlian");
        quizPahlawan.addQuiz("\" Manakah barang-barang berikut ini yang menggunakan bahan baku dari sumber daya alam yang tidak dapat diperbarui?\"", "C", "Meja Kayu Jati", "Air Mineral","Perhiasan Emas","Komputer Mini");
        quizPahlawan.addQuiz("\"Cadangan sumber daya alam terbesar yang dimiliki indonesia saat ini dan bisa digunakan untuk memenuhi keperluan bahan bakar adalah...\"", "A", "Batu Bara","Minyak Bumi","Panas Bumi","Gas Alam");
        quizPahlawan.addQuiz("\"Kegiatan ekonomi untuk menambah nilai guna barang dan jasa di sebut...\"", "B", "Konsumsi","Produksi","Distribusi","Pemasaran");
        quizPahlawan.addQuiz("\" Manakah dari pernyataan dibawah ini yang tidak menggambarkan   pengertian sumberdaya alam yang tidak dapat diperbaharui.. ?\"","D","Proses Pembentukannya sangat lambat","Tidak dapat memperbaharui diri sendiri", "Tidak dapat diperbaharui tangan manusia","Ketersediaannya akan selalu ada");
        quizPahlawan.addQuiz("\" Barang - barang berikut ini yang termasuk kebutuhan, dan bukan keinginan adalah ...\"" ,"C","Speda Motor, Mobil dan Bus","makanan jam tangan dan komputer","Air Buah-buahan dan Baju","Baju Celana dan Alat Musik");
        quizPahlawan.addQuiz("\"Manakah pernyataan dibawah ini yang menggambarkan definisi elastisitas permintaan barang X ?\"","C","perubahan jumlah barang X yang diminta konsumen karena perubahan harga barang X","perubahan jumlah barang X yang ditawarkan produsen karena perubahan harga barang X", "perubahan harga barang X karena perubahan jumlah barang yang diminta konsumen","perubahan harga barang X karena perubahan jumlah barang yang ditawarkan produsen ");
        quizPahlawan.addQuiz("\" Seringkali kita mendengar permintaan dan penawaran, jika dilihat berdasarkan kurva,bergerak kemanakah kurva penawaran itu ??\"", "A", "Dari kiri bawah ke kanan Atas","Kanan Atas ke kiribawah","Kiri atas Ke kanan Bawah","Kanan Bawah ke kiri atas");
        quizPahlawan.addQuiz("\" perhatikan arus kegiatan ekonomi dibawah ini \n1) RTK -> Pasar Input -> RTP\n2) RTP -> Pasar Input -> RTK\n3) RTP -> Pasar OutPut -> RTK\n4) RTK -> Pasar OutPut -> RTPBerdasarkan data diatas, Arus barang dan jasa ditunjukan pada nomor \"","A","1","2","3","4");
        quizPahlawan.addQuiz("\" Salah satu hal yang membedakan pasar persaingan sempurna dan tidak sempurna adalah ... \"","C","kwalitas barang","kwantitas barang","jenis barang yang diperjualkan","proses pembentukan harga");
        quizPahlawan.addQuiz("\" diketahui Komsumsi 1.601, Investasi 219, Pengeluaran pemerintah 719, Ekspor 1.295, dan Impor 986. Berapakah Kontribusi  Ekspor bersih terhadap PDB Indonesia...\"","B","10,0%","10,8%","11,5%","11,8%");
        quizPahlawan.addQuiz("\" Migrasi paling awal nenek moyang bangsa Indonesia terjadi pada zaman? \"","C","Paleolitik","Mesolitik","Neolitik","Megalitik");
        quizPahlawan.addQuiz("\" Migrasi nenek moyang bangsa Indonesia yang kedua disebut Proto -Melayu melalui jalur... \"","D","Semenanjung Melayu- Sulawesi-Jawa-Kalimantan","Filipina-Kalimantan-Sulawesi-Jawa-Maluku","Semenanjung Melayu-Kalimantan-Sulawesi-Maluku","Filipina-Sulawesi-Kalimantan-Jawa-Sumatera");

        // Shows question 0; indekValue is 0 by default, so the index and the screen agree before
        // any button is pressed.
        setView(quizPahlawan, 0);
        quizTextView.setBackgroundColor(Color.BLUE);

        // Advances one question, or on the last one ends the quiz and opens the score screen.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current choice before the index moves; with nothing checked no case
                // matches, so a slot that already holds an answer keeps it.
                switch (rdgAnswer.getCheckedRadioButtonId()) {
                    case R.id.rdb_a:
                        listJawaban[indekValue] = "A";
                        break;
                    case R.id.rdb_b:
                        listJawaban[indekValue] = "B";
                        break;
                    case R.id.rdb_c:
                        listJawaban[indekValue] = "C";
                        break;
                    case R.id.rdb_d:
                        listJawaban[indekValue] = "D";
                }

                // At index 29 the step gives 30, which fails the range check below and is clamped
                // back to 29 so the later array access stays in bounds.
                indekValue++;
                if (indekValue > 29) {
                    indekValue = 29;
                    // Runs only from this final-step branch, after the last question's choice was
                    // saved above, so all 30 slots are settled when they are counted.
                    calculateAnswer();

                    // Sends the three counts and the full answer array as extras under the keys
                    // BENAR, SALAH, KOSONG and LIST_JAWABAN, then finishes this activity so Back
                    // does not return to the quiz.
                    Intent i = new Intent(v.getContext(), ScoreActivity.class);
                    i.putExtra("BENAR", benarValue);
                    i.putExtra("SALAH", salahValue);
                    i.putExtra("KOSONG", kosongValue);
                    i.putExtra("LIST_JAWABAN", listJawaban);

                    startActivity(i);
                    QuizActivity.this.finish();
                }

                // Restores the option saved for the new question, so going back and forward keeps
                // earlier picks; an unseen question shows no selection.
                if (listJawaban[indekValue] != null) {
                    // Retrieve the corresponding options from the array
                    rdgAnswer.check(getCheckedButton(listJawaban[indekValue]));
                } else {
                    // Deselect the options
                    rdgAnswer.clearCheck();
                }

                // On the last question the Next button is relabelled to signal that one more press
                // ends the quiz.
                if (indekValue == 29) {
                    btnNextTextView.setText("SELESAI");
                }

                setView(quizPahlawan, indekValue);



            }
        });

        // Steps back one question, saving the current choice first just as the Next listener does.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (rdgAnswer.getCheckedRadioButtonId()) {
                    case R.id.rdb_a:
                        listJawaban[indekValue] = "A";
                        break;
                    case R.id.rdb_b:
                        listJawaban[indekValue] = "B";
                        break;
                    case R.id.rdb_c:
                        listJawaban[indekValue] = "C";
                        break;
                    case R.id.rdb_d:
                        listJawaban[indekValue] = "D";
                }

                indekValue--;
                // At question 0 the index is clamped to 0 and a toast says the user cannot go
                // back; the screen is still redrawn for question 0.
                if (indekValue < 0) {
                    indekValue = 0;
                    Toast.makeText(v.getContext(), "Oops! tidak bisa kembali", Toast.LENGTH_SHORT).show();
                }

                if (listJawaban[indekValue] != null) {
                    // Retrieve the corresponding options from the array
                    rdgAnswer.check(getCheckedButton(listJawaban[indekValue]));
                } else {
                    // Deselect the options
                    rdgAnswer.clearCheck();
                }

                // Restores the NEXT label that the Next listener may have changed on question 29.
                if (indekValue < 29) {
                    btnNextTextView.setText("NEXT");
                }

                setView(quizPahlawan, indekValue);
            }
        });

        // Shows the correct letter of the current question while reveals remain; after that it
        // only shows a "no hints left" toast.
        btnHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintValue > 0) {
                    hintValue--;
                    Toast.makeText(v.getContext(), "Jawaban "+ quizPahlawan.getSoal(indekValue).getAnswer(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(v.getContext(), "Oops, Hint habis", Toast.LENGTH_SHORT).show();
                }
                // Hides the icon that matches the count left: 3 to 2 hides imgHint3, 2 to 1 hides
                // imgHint2, 1 to 0 hides imgHint1. With the budget already at 0, case 0 hides
                // imgHint1 again, which changes nothing.
                switch(hintValue) {
                    case 0:
                        imgHint1.setVisibility(View.GONE);
                        break;
                    case 1:
                        imgHint2.setVisibility(View.GONE);
                        break;
                    case 2:
                        imgHint3.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }

    /**
     * Redraws the question text, the counter and the four option labels for index indek, then
     * colours the question background by index.
     */
    private void setView(Quiz quiz, int indek) {
        Quiz.Soal soal = quiz.getSoal(indek);

        quizTextView.setText(soal.getQuiz());
        // Shows a one-based position over a fixed total, e.g. index 4 gives "5 / 30".
        numberTextView.setText((indek + 1) + " / " + 30);

        rdbA.setText("A.  "+soal.getOptA());
        rdbB.setText("B.  "+soal.getOptB());
        rdbC.setText("C.  "+soal.getOptC());
        rdbD.setText("D.  "+soal.getOptD());

        // Each index from 0 to 29 has its own colour; any other index leaves the previous
        // background.
        switch(indek) {
            case 0:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 1:
                quizTextView.setBackgroundColor(Color.GRAY);
                break;
            case 2:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 3:
                quizTextView.setBackgroundColor(Color.MAGENTA);
                break;
            case 4:
                quizTextView.setBackgroundColor(Color.DKGRAY);
                break;
            case 5:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 6:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
            case 7:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 8:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 9:
                quizTextView.setBackgroundColor(Color.DKGRAY);
                break;
            case 10:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 11:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
            case 12:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 13:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 14:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
            case 15:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 16:
                quizTextView.setBackgroundColor(Color.GRAY);
                break;
            case 17:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 18:
                quizTextView.setBackgroundColor(Color.MAGENTA);
                break;
            case 19:
                quizTextView.setBackgroundColor(Color.DKGRAY);
                break;
            case 20:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 21:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
            case 22:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 23:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 24:
                quizTextView.setBackgroundColor(Color.DKGRAY);
                break;
            case 25:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 26:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
            case 27:
                quizTextView.setBackgroundColor(Color.RED);
                break;
            case 28:
                quizTextView.setBackgroundColor(Color.BLUE);
                break;
            case 29:
                quizTextView.setBackgroundColor(Color.BLACK);
                break;
        }
    }

    /**
     * Maps a stored letter back to its radio button ID so RadioGroup.check can restore a saved
     * choice.
     */
    private int getCheckedButton(String jawaban) {

        if (jawaban.equals("A")) {
            return R.id.rdb_a;
        } else if (jawaban.equals("B")) {
            return R.id.rdb_b;
        } else if (jawaban.equals("C")) {
            return R.id.rdb_c;
        } else if (jawaban.equals("D")) {
            return R.id.rdb_d;
        } else {
            // Any other string yields 0, which matches none of the four option IDs.
            return 0;
        }

    }

    /**
     * Walks all 30 slots and adds to exactly one counter per slot, e.g. 20 matches, 6 mismatches
     * and 4 nulls give benar 20, salah 6, kosong 4. The counters are added to and never reset.
     */
    private void calculateAnswer() {
        for (int i = 0; i < listJawaban.length; i++) {
            // The null check comes first so equals is never called on an empty slot.
            if (listJawaban[i] == null) kosongValue++;
            else if (listJawaban[i].equals(quizPahlawan.getSoal(i).getAnswer())) benarValue++;
            else salahValue++;
        }
    }

    /**
     * Returns the question set built by the most recent onCreate, or null if none has run yet.
     */
    public static Quiz getQuiz() {
        return quizPahlawan;
    }
}
