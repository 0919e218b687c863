package id.quavelor.osnipsterpadu;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of questions (soal), kept in the order they were added.
 */
public class Quiz {

    List<Soal> listSoal = new ArrayList<>();

    // Arguments are the question text, the key letter, then options A to D.
    public void addQuiz(String quiz, String answer, String optA, String optB, String optC, String optD) {
        listSoal.add(new Soal(quiz, answer, optA, optB, optC, optD));
    }

    public Soal getSoal(int indek) {
        return listSoal.get(indek);
    }

    /**
     * One question with its key and four options.
     */
    public static class Soal {
        String quiz;
        String answer;
        String optA;
        String optB;
        String optC;
        String optD;

        Soal(String quiz, String answer, String optA, String optB, String optC, String optD) {
            this.quiz = quiz;
            this.answer = answer;
            this.optA = optA;
            this.optB = optB;
            this.optC = optC;
            this.optD = optD;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getAnswer() {
            return answer;
        }

        public String getOptA() {
            return optA;
        }

        public String getOptB() {
            return optB;
        }

        public String getOptC() {
            return optC;
        }

        public String getOptD() {
            return optD;
        }
    }
}
