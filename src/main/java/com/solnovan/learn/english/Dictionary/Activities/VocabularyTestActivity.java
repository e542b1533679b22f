/*
 * Runs a 50-question multiple-choice quiz: each question shows an English word and four Urdu
 * meanings drawn at random from the dictionary, with a 30-second countdown. setNextQuestion loads
 * and shuffles the choices and records correctAnswer. A tap or a timeout goes through setNext,
 * which greens the right card, then after two seconds resets the colours and loads the next
 * question. The shared counters CurrentQuestion, Score, attempted and wrong_answers feed
 * showResult, which opens a positive or negative dialog. The pressed flag, the timer and
 * Questionhandler together keep one question from advancing twice.
 */
package com.solnovan.learn.english.Dictionary.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnovan.learn.english.Dictionary.Database.DatabaseInitializer;
import com.solnovan.learn.english.Dictionary.Database.DictionaryDB;
import com.solnovan.learn.english.Dictionary.Model.Word;
import com.solnovan.learn.english.Dictionary.Services.backgroundMusic;
import com.solnovan.learn.english.R;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class VocabularyTestActivity extends AppCompatActivity {
    DatabaseInitializer initializer;
    /**
     * Exclusive upper bound for the random word ids; TodayWordActivity uses it too.
     */
    public static final int WORDS_COUNT = 25238;
    public static final int CHOICE_COUNT = 4;
    /**
     * The quiz ends once question 50 has been shown and answered; showResult treats more than
     * half, 26 or more, as a pass.
     */
    public static final int TOTAL_QUESTIONS = 50;
    /**
     * Set to 1 after a tap or a timeout so further taps do nothing. resetQuestionsColor sets it
     * back to 0 when the next question appears.
     */
    int pressed = 0;
    Handler Questionhandler = new Handler();
    TextView question, QuestionNo, textViewChoice1, textViewChoice2, textViewChoice3, textViewChoice4;
    CardView Answer1, Answer2, Answer3, Answer4;
    Random random;
    int choice;
    DictionaryDB dictionaryDB;
    /**
     * CurrentQuestion counts questions shown and is 1 while the first is on screen. attempted
     * starts at 1 and gains one per answer or timeout, so after two answered questions it reads 3.
     * wrong_answers counts taps on a wrong card.
     */
    int CurrentQuestion = 0, Score = 0, attempted = 1, wrong_answers = 0;
    Word QuestionWord;
    /**
     * Both hold card positions from 1 to 4.
     */
    int correctAnswer, clickedAnswer;
    Dialog epicDialog;
    // epic Dialog
    ImageView closePopupPositiveImg, closePopupNegativeImg;
    Button btnAccept, btnRetry;

    TextView scoreTv, attemptedTv, messageTv, titleTv, wrongTv;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer, dropping the pending two-second advance and closing the dialog keeps
        // none of them acting on this screen after it is destroyed.
        countDownTimer.cancel();
        Questionhandler.removeCallbacksAndMessages(null);
        epicDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary_test);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textViewChoice1 = findViewById(R.id.vocabchoice1);
        textViewChoice2 = findViewById(R.id.vocabchoice2);
        textViewChoice3 = findViewById(R.id.vocabchoice3);
        textViewChoice4 = findViewById(R.id.vocabchoice4);
        question = findViewById(R.id.vocabQuestion);
        QuestionNo = findViewById(R.id.questionNo);
        Answer1 = findViewById(R.id.Answer1);
        Answer2 = findViewById(R.id.Answer2);
        Answer3 = findViewById(R.id.Answer3);
        Answer4 = findViewById(R.id.Answer4);
        initializer = new DatabaseInitializer(getBaseContext());
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);
        final TextView timerTextView = findViewById(R.id.timer);
        epicDialog = new Dialog(this);
        // 30-second limit with a tick each second; 29,400 ms left shows as 29 because the integer
        // division rounds down.
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // On the last question, where CurrentQuestion equals 50, a timeout neither
                // advances nor shows the result.
                if (CurrentQuestion < TOTAL_QUESTIONS) {
                    attempted++;
                    setNext();
                }
            }
        }.start();

        /*
         * skipping the question
         * */
        TextView skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping adds nothing to attempted, Score or wrong_answers.
                if (CurrentQuestion < TOTAL_QUESTIONS) {
                    // A skip during the 2-second pause drops the pending advance, so it loads once.
                    Questionhandler.removeCallbacksAndMessages(null);
                    resetQuestionsColor();
                    setNextQuestion();
                } else {
                    showResult();
                }
            }
        });

        // The first question needs countDownTimer, created above, and is loaded before the answer
        // listener is attached.
        setNextQuestion();

        onClickListener = new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Taps after the first on the same question are ignored until resetQuestionsColor
                // clears pressed.
                if (pressed == 0) {

                    // Finds the correct card by comparing each shown text with the word's Urdu
                    // meaning; when a distractor has the same text, the first matching card wins.
                    if (textViewChoice1.getText().toString().equals(QuestionWord.urdu)) {
                        correctAnswer = 1;
                    } else if (textViewChoice2.getText().toString().equals(QuestionWord.urdu)) {
                        correctAnswer = 2;
                    } else if (textViewChoice3.getText().toString().equals(QuestionWord.urdu)) {
                        correctAnswer = 3;
                    } else if (textViewChoice4.getText().toString().equals(QuestionWord.urdu)) {
                        correctAnswer = 4;
                    }
                    Log.e("Color", "Correct answer is " + correctAnswer);
                    switch (v.getId()) {
                        case R.id.Answer1:
                            clickedAnswer = 1;
                            Log.e("color", "Clicked on Answer 1");
                            if (textViewChoice1.getText().toString().equals(QuestionWord.urdu)) {
                                Log.e("Color", "Green set");
                                Score++;
                            } else {
                                // Only a wrong tap turns its own card red here; setNext then turns
                                // the correct card green, so both show during the two-second
                                // pause.
                                Answer1.setCardBackgroundColor(Color.RED);
                                Log.e("Color", "Red Set ");
                                wrong_answers++;

                            }

                            // With CurrentQuestion below 50 the quiz moves on; when question 50 is
                            // on screen the tap goes straight to the result dialog, with no green
                            // highlight.
                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();

                            } else {
                                showResult();
                            }
                            break;
                        case R.id.Answer2:
                            clickedAnswer = 2;
                            Log.e("color", "Clicked on 2");
                            if (textViewChoice2.getText().toString().equals(QuestionWord.urdu)) {
                                Score++;
                            } else {
                                Answer2.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }

                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();

                            } else {
                                showResult();
                            }

                            break;
                        case R.id.Answer3:
                            clickedAnswer = 3;
                            Log.e("color", "Clicked on 3");
                            if (textViewChoice3.getText().toString().equals(QuestionWord.urdu)) {
                                Score++;
                            } else {
                                Answer3.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }

                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();

                            } else {
                                showResult();
                            }

                            break;
                        case R.id.Answer4:
                            clickedAnswer = 4;
                            Log.e("color", "Clicked on 4");
                            if (textViewChoice4.getText().toString().equals(QuestionWord.urdu)) {
                                Score++;
                            } else {
                                Answer4.setCardBackgroundColor(Color.RED);
                                wrong_answers++;
                            }

                            if (CurrentQuestion < TOTAL_QUESTIONS) {
                                attempted++;
                                setNext();

                            } else {
                                showResult();
                            }
                            break;

                    }
                }
                // Also set on the final question, where setNext is skipped, so taps after the
                // result dialog opens do nothing.
                pressed = 1;


            }
        };
        Answer1.setOnClickListener(onClickListener);
        Answer2.setOnClickListener(onClickListener);
        Answer3.setOnClickListener(onClickListener);
        Answer4.setOnClickListener(onClickListener);
    }

    CountDownTimer countDownTimer;

    /**
     * Returns 0 up to wordsCount - 1, keeping the value in choice and the generator in random.
     */
    public int getRandomDigit(int wordsCount) {
        random = new Random();
        choice = random.nextInt(wordsCount);
        return choice;
    }

    /**
     * May return null; setNextQuestion checks for that and draws again.
     */
    public Word getRandomWord(int random) {
        return dictionaryDB.getWordById(random);
    }

    View.OnClickListener onClickListener;

    /**
     * Fisher–Yates shuffle in place: for i from the last index down to 1 it swaps ar[i] with a
     * random slot from 0 to i, so four elements take three swaps. ThreadLocalRandom is used from
     * API 21; older devices get a new Random.
     */
    static void shuffleArray(Word[] ar) {
        Random rnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            rnd= ThreadLocalRandom.current();
        }
        else {
            rnd=new Random();
        }
        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            Word a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    /*
     * We Pass the correct card background color to the correct answer.
     * */
    public void setNext() {
        // The question is over: the timer stops and taps are ignored until the next one, so it
        // advances once.
        countDownTimer.cancel();
        pressed = 1;
        // correctAnswer is set when the question is shown, so a timeout colours this question's
        // answer too.
        switch (correctAnswer) {
            case 1:
                Answer1.setCardBackgroundColor(Color.GREEN);
                break;
            case 2:
                Answer2.setCardBackgroundColor(Color.GREEN);
                break;
            case 3:
                Answer3.setCardBackgroundColor(Color.GREEN);
                break;
            case 4:
                Answer4.setCardBackgroundColor(Color.GREEN);
                break;
        }

        // After two seconds the colours go white, pressed returns to 0 and the next question
        // loads; the skip button and onDestroy remove this pending step.
        Questionhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetQuestionsColor();
                setNextQuestion();

            }
        }, 2000);

    }

    public void resetQuestionsColor() {

        // Clearing pressed here re-enables the answer cards for the question about to load.
        pressed = 0;
        Answer1.setCardBackgroundColor(Color.WHITE);
        Answer2.setCardBackgroundColor(Color.WHITE);
        Answer3.setCardBackgroundColor(Color.WHITE);
        Answer4.setCardBackgroundColor(Color.WHITE);
    }

    @SuppressLint("SetTextI18n")
    public void setNextQuestion() {
        // Cancel then start restarts the 30-second countdown from full for every new question.
        countDownTimer.cancel();
        countDownTimer.start();
        // Four ids are drawn independently, so the distractors can repeat each other or the
        // question word.
        QuestionWord = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word word1 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word word2 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word word3 = getRandomWord(getRandomDigit(WORDS_COUNT));
        Word[] array = {QuestionWord, word1, word2, word3};
        // The shuffle runs before the null check; a swap only moves references, so a null entry
        // does not fail here.
        shuffleArray(array);
        if (QuestionWord != null && word1 != null && word2 != null && word3 != null) {
            String htmlText = "What is meaning of <b>" + QuestionWord.english + "</b> in Urdu";
            question.setText(Html.fromHtml(htmlText));
            textViewChoice1.setText(array[0].urdu);
            textViewChoice2.setText(array[1].urdu);
            textViewChoice3.setText(array[2].urdu);
            textViewChoice4.setText(array[3].urdu);
            // indexOf finds QuestionWord's slot after shuffling; if it landed in array[2],
            // correctAnswer becomes 3.
            correctAnswer = Arrays.asList(array).indexOf(QuestionWord) + 1;
            // The count rises only when a question is actually shown, so retries after a null
            // lookup do not use up questions.
            CurrentQuestion++;
            QuestionNo.setText(String.valueOf(CurrentQuestion) + "/" + TOTAL_QUESTIONS);
        } else {
            // Draws a fresh set of four words until every lookup returns a word, restarting the
            // timer each time.
            setNextQuestion();
        }

    }

    public void showResult() {
        // TOTAL_QUESTIONS / 2 is 25, so 25 correct answers or fewer opens the negative dialog and
        // 26 or more the positive one.
        if (Score <= (TOTAL_QUESTIONS / 2)) {
            showNegativeDialog();
        } else {
            showPostiveDialog();
        }


    }

    public void showPostiveDialog() {
        // Each dialog call replaces the shared dialog's layout, so the views found below belong to
        // the layout just set.
        epicDialog.setContentView(R.layout.dialog_positive);
        /** Close popup **/
        closePopupPositiveImg = (ImageView) epicDialog.findViewById(R.id.closePopupPositive);
        // The close icon here only hides the dialog and leaves the test screen open; the accept
        // button closes the activity.
        closePopupPositiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicDialog.dismiss();
            }
        });
        scoreTv = epicDialog.findViewById(R.id.score);
        scoreTv.setText("Score: " + String.valueOf(Score));
        attemptedTv = epicDialog.findViewById(R.id.attempted);
        attemptedTv.setText("Attempted: " + String.valueOf(attempted));

        wrongTv = epicDialog.findViewById(R.id.wrongAnswers);
        wrongTv.setText("Wrong Answers: " + String.valueOf(wrong_answers));
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnAccept = (Button) epicDialog.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        epicDialog.show();
    }

    public void showNegativeDialog() {
        epicDialog.setContentView(R.layout.dialog_negative);
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        scoreTv = epicDialog.findViewById(R.id.score);
        scoreTv.setText("Score: " + String.valueOf(Score));
        attemptedTv = epicDialog.findViewById(R.id.attempted);
        attemptedTv.setText("Attempted: " + String.valueOf(attempted));

        wrongTv = epicDialog.findViewById(R.id.wrongAnswers);
        wrongTv.setText("Wrong Answers: " + String.valueOf(wrong_answers));
        /** Close popup by icon **/
        closePopupNegativeImg = (ImageView) epicDialog.findViewById(R.id.closePopupNegative);
        // Unlike the positive dialog, this close icon also ends the activity.
        closePopupNegativeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epicDialog.dismiss();
                finish();
            }
        });
        /** Close popup by button **/
        btnRetry = (Button) epicDialog.findViewById(R.id.Retry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry zeroes the counters and restarts the timer, then setNextQuestion loads
                // question 1 and restarts the timer once more.
                ResetAll();
                epicDialog.dismiss();
                setNextQuestion();
            }
        });

        scoreTv.setText("Score: " + String.valueOf(Score));
        epicDialog.show();
    }

    public void ResetAll() {
        CurrentQuestion = 0;
        Score = 0;
        // attempted goes back to 1, the same starting value as its field declaration.
        attempted = 1;
        pressed = 0;
        wrong_answers = 0;
        countDownTimer.cancel();
        countDownTimer.start();
        resetQuestionsColor();

    }

    //     Code For Background MUSIC
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();


        try {
            // Music stops whenever the screen stops or pauses; any exception from stopService is
            // caught and ignored.
            stopService(new Intent(this, backgroundMusic.class));
        }catch (Exception e){

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.app_name);
        actionBar.setTitle(title);
        actionBar.setSubtitle("Vocabulary Test");

        try {
            // The background music service starts each time the screen comes to the front and is
            // stopped again in onPause and onStop.
            startService(new Intent(this, backgroundMusic.class));
        }catch (Exception e){

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            stopService(new Intent(this, backgroundMusic.class));
        }catch (Exception e){

        }

    }
}
