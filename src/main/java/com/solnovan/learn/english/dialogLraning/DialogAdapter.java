/*
 * Shows each dialog step as a row with a top line and a bottom line, hides any line that is blank,
 * and reads a line aloud when it is tapped. The rows come from a private copy of the list passed
 * in. Two static speech engines are made lazily on the first bind and are then shared by every
 * adapter instance until showEngDialog.onDestroy shuts them down. Top-line taps go to speak, which
 * first checks the language result recorded when the English engine initialised. Bottom-line taps
 * go to maleSpeak, whose engine reports its status to this adapter's onInit.
 */
package com.solnovan.learn.english.dialogLraning;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovan.learn.english.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Uses two TTS instances: the default English one for the top line and one
 * set to a male voice for the bottom line.
 **/

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogHolder> implements TextToSpeech.OnInitListener {

    /**
     * Used to inflate rows, build both engines and show toasts.
     */
    private final Context context;
    LayoutInflater inflater;
    /**
     * Backs the rows: position n binds the nth element, and its size is the item count.
     */
    private final ArrayList<itemdata> arrayList = new ArrayList<>();
    /**
     * Flattened form of the dialog, with two entries per step: the top line flagged true, then the
     * bottom line flagged false.
     */
    private final ArrayList<itemdata> arrayListToSpeak;
    StringBuilder resSpeak = new StringBuilder();
    int i = 0;
    /**
     * Holds what setLanguage returned once the English engine has initialised, and speak reads it.
     * Until then it is 0, the value of LANG_AVAILABLE, so taps made before init go straight to the
     * engine.
     */
    int result;
    /**
     * Static so showEngDialog.onDestroy can shut both engines down and clear them. The first bind
     * after that makes new ones.
     */
    static TextToSpeech textToSpeech;
    /**
     * Engine for the bottom line, given a male voice. It is static for the same reason as
     * textToSpeech.
     */
    static TextToSpeech T2S;

    public DialogAdapter(Context context, ArrayList<itemdata> arrayItem) {
        this.context = context;
        // addAll copies the references into this adapter's own list, so adding to or removing from
        // arrayItem afterwards does not change the rows.
        arrayList.addAll(arrayItem);
        inflater = LayoutInflater.from(context);
        arrayListToSpeak = new ArrayList<>();

        // For 3 steps this builds 6 entries in the order top0, bottom0, top1, bottom1, top2,
        // bottom2.
        for (int i = 0; i < arrayItem.size(); i++) {
            arrayListToSpeak.add(new itemdata(arrayItem.get(i).getDiaTextOne(), true));
            arrayListToSpeak.add(new itemdata(arrayItem.get(i).getDiaTextTwo(), false));
        }


    }

    @Override
    public DialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.customdialog, parent, false);
        return new DialogHolder(view);
    }

    @Override
    public void onBindViewHolder(final DialogHolder holder, int position) {
        // trim makes a line of only spaces count as empty, so its view is hidden rather than left
        // as a blank gap. Lines must not be null, since trim is called on them.
        if (arrayList.get(position).getDiaTextOne().trim().length() == 0) {
            holder.topTextView.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are recycled: a view hidden for
            // one step must be shown again when the holder is rebound to another step.
            holder.topTextView.setVisibility(View.VISIBLE);
            holder.topTextView.setText(arrayList.get(position).getDiaTextOne());
        }

        if (arrayList.get(position).getDiaTextTwo().trim().length() == 0) {
            holder.bottomTextView.setVisibility(View.GONE);
        } else {
            holder.bottomTextView.setVisibility(View.VISIBLE);
            holder.bottomTextView.setText(arrayList.get(position).getDiaTextTwo());
        }

        //TTS ENGLISH

        // The engines are made at the first bind only, so each is ready once it has initialised
        // and later binds neither leak nor replace them.
        if (textToSpeech == null) {
            // The constructor returns at once and onInit runs later, so result is set only after
            // the engine is ready.
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {

                        // If this returns LANG_MISSING_DATA or LANG_NOT_SUPPORTED, speak shows a
                        // toast instead of speaking.
                        result = textToSpeech.setLanguage(Locale.ENGLISH);
                    } else {
                        Toast.makeText(context, "feature not supported in your device", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        //Male TTS

        if (T2S == null) {
            Set<String> features = new HashSet<>();
            features.add("male");
            // The third argument names the Google TTS engine package, and this adapter's onInit
            // receives its status.
            T2S = new TextToSpeech(context,this,"com.google.android.tts");
            //Here we have pick up the male voice by Specifying its name
            Voice v = null;
            // Voice and setVoice exist only from API 21 (Lollipop) on, so older devices keep the
            // engine's default voice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The true argument marks the voice as needing the network.
                v = new Voice("en-us-x-sfg#male_2-local", new Locale("en", "US"), Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, features);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This runs before the engine has reported ready, so onInit sets the same voice
                // again once initialisation succeeds.
                T2S.setVoice(v);
            }
            T2S.setSpeechRate(0.8f);
        }

        // Listeners are set on every bind, so each click reads whatever text the recycled view
        // holds at that moment.
        holder.topTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak((String) holder.topTextView.getText());
            }
        });

        holder.bottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSpeak(holder.bottomTextView.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per dialog step, not one per spoken line.
        return arrayList.size();
    }

    /**
     * Receives the status of T2S only; the English engine has its own anonymous listener.
     */
    @Override
    public void onInit(int status) {
        //Male TTS
        if (status == TextToSpeech.SUCCESS) {

            Set<String> features = new HashSet<>();
            features.add("male");
            Voice v = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v = new Voice("en-us-x-sfg#male_2-local", new Locale("en", "US"), Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, features);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                T2S.setVoice(v);
            }
            T2S.setSpeechRate(0.8f);

            // Starts as LANG_AVAILABLE so that nothing is logged below API 21, where no voice is
            // set. This local variable hides the field, so the male engine's status never affects
            // speak.
            int result = TextToSpeech.LANG_AVAILABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setVoice returns SUCCESS (0) or ERROR (-1). ERROR has the same value as
                // LANG_MISSING_DATA, so a rejected voice reaches the log below.
                result = T2S.setVoice(v);

            }
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * Inner class that keeps the two TextViews, looked up once per inflated row.
     */
    public class DialogHolder extends RecyclerView.ViewHolder {
        TextView topTextView, bottomTextView;

        public DialogHolder(View itemView) {
            super(itemView);
            topTextView = (TextView) itemView.findViewById(R.id.textone);
            bottomTextView = (TextView) itemView.findViewById(R.id.texttwo);
        }
    }

    private void speak(String speakText) {
        // Only the English engine's setLanguage result is checked here; maleSpeak uses T2S without
        // a check.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(context, "feature not supported in your device", Toast.LENGTH_SHORT).show();

        } else {
            // QUEUE_FLUSH drops whatever this engine is still saying, so a new tap cuts off the
            // previous line. The null means no extra parameters.
            textToSpeech.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void maleSpeak(String speakText) {
        // This also flushes, but only T2S's queue, so a top line being read by the other engine
        // keeps playing.
        T2S.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);

    }
}
