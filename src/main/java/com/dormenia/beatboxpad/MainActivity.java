/*
 * Runs the single screen of a beatbox pad: fifteen buttons each play one sample through a shared
 * SoundPlayer, a sixteenth opens a color picker, and two banner ads are loaded. The background
 * color lives in DatabaseHelper. onCreate reads it on every start and seeds it on first launch,
 * and each picker confirmation writes the new color and reloads it. Every database call opens its
 * own helper and closes it at once, so no connection is held between calls.
 */
package com.dormenia.beatboxpad;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MainActivity extends AppCompatActivity {

    Button
        kick,
        snare,
        hihat,
        liproll,
        pf,
        throatbass,
        waterdrop,
        click,
        rewLip,
        clickRoll,
        odBass,
        eightsub,
        click2,
        odclick,
        sub,
        color;

    TextView
        tv2;

    ConstraintLayout
        layout;

    /**
     * defaultColor holds the color the picker starts from and the one last applied to the layout;
     * numdb holds the num column read by getNumDb, which is -1 when no row exists.
     */
    int
        defaultColor,
        numdb = 0;

    private SoundPlayer
        sp;

    AdView
            adView1,
    adView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before the listeners are attached so every pad click has a player. Its samples
        // load asynchronously, so a tap right after launch may be silent.
        sp = new SoundPlayer(this);

        kick = findViewById(R.id.kick);
        snare = findViewById(R.id.snare);
        hihat = findViewById(R.id.hihat);
        liproll = findViewById(R.id.liproll);
        pf = findViewById(R.id.pf);
        throatbass = findViewById(R.id.throatbass);
        waterdrop = findViewById(R.id.waterdrop);
        click = findViewById(R.id.click);
        rewLip = findViewById(R.id.rewind);
        clickRoll = findViewById(R.id.clickroll);
        odBass = findViewById(R.id.odbass);
        eightsub = findViewById(R.id.ebass);
        click2 = findViewById(R.id.click2);
        odclick = findViewById(R.id.odclick);
        sub = findViewById(R.id.subbass);
        color = findViewById(R.id.color);
        layout = findViewById(R.id.layout);

        tv2 = findViewById(R.id.textView2);

        adView1 = findViewById(R.id.adView);
        adView2 = findViewById(R.id.adView2);

        // This value is replaced by getColor() below before any click can open the picker.
        defaultColor = ContextCompat.getColor(MainActivity.this, R.color.colorPrimary);

        // The shadow has radius 5, is offset one pixel up and left, and is opaque white.
        tv2.setShadowLayer(5.0f,-1.0f,-1.0f,Color.WHITE);

        // getNumDb must run first, because its -1 result is the only signal that the table has no
        // row yet. On first launch the getColor call here reads -1 from the empty table and
        // applies it until the branch below replaces it.
        getNumDb();
        getColor();

        // no row yet (first launch): create it and store the initial background color
        if (numdb == -1) {
            // The insert has to come before fColor, because the seeding UPDATE changes nothing on
            // an empty table; getColor then applies the seeded value.
            insertNumDB();
            fColor();
            getColor();
        } else {
            getColor();
        }

        setKick();
        setSnare();
        setHihat();
        setLiproll();
        setPf();
        setThroatbass();
        setWaterdrop();
        setClick();
        setRewLip();
        setClickRoll();
        setOdBass();
        setEightsub();
        setClick2();
        setOdclick();
        setSub();
        color();

        ads();
    }

    public void ads() {

        // Initialization is started with a listener that does nothing, and the ads are requested
        // right after without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // One request object is reused for both banners.
        adView1.loadAd(adRequest);
        adView2.loadAd(adRequest);
    }

    public void fColor() {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Seeds the stored color on first launch; this constant is the only first color the app
        // writes.
        dbHelper.firstColor(-7731248);
        dbHelper.close();
    }

    public void getColor() {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        defaultColor = dbHelper.getColor();
        // Setting the layout here keeps the screen and defaultColor matched to what the database
        // returns, including -1 when no row exists.
        layout.setBackgroundColor(defaultColor);
        dbHelper.close();
    }

    public void insertNumDB() {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        dbHelper.insertNum();
        dbHelper.close();
    }

    public void getNumDb() {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        numdb = dbHelper.getNum();
        dbHelper.close();
    }

    public void color() {
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPicker();
            }
        });
    }

    public void openColorPicker() {
        // The dialog opens on the current defaultColor, so it starts from the last color applied.
        final AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, defaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                DatabaseHelper dbHelper = new DatabaseHelper(MainActivity.this);
                // The chosen color is saved first and then read back through getColor, so the
                // background shows what was stored rather than the raw dialog value.
                dbHelper.updateColor(color);
                dbHelper.close();

                getColor();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
        });
        colorPicker.show();
    }

    /**
     * Each set method binds one button to the SoundPlayer method of the same sound, so a click
     * plays that sample once.
     */
    public void setKick() {
        kick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.kick();
            }
        });
    }

    public void setSnare() {
        snare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.snare();
            }
        });
    }

    public void setHihat() {
        hihat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.hihat();
            }
        });
    }

    public void setLiproll() {
        liproll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.liproll();
            }
        });
    }

    public void setPf() {
        pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.pf();
            }
        });
    }

    public void setThroatbass() {
        throatbass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.throatbass();
            }
        });
    }

    public void setWaterdrop() {
        waterdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.waterdrop();
            }
        });
    }

    public void setClick() {
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.click();
            }
        });
    }

    public void setRewLip() {
        // The rewLip button calls rewind(), which plays the sample loaded from R.raw.rewind.
        rewLip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.rewind();
            }
        });
    }

    public void setClickRoll() {
        clickRoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.clickroll();
            }
        });
    }

    public void setOdBass() {
        odBass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.odbass();
            }
        });
    }

    public void setEightsub() {
        // eightsub() plays the sample loaded from R.raw.eightbass.
        eightsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.eightsub();
            }
        });
    }
    public void setClick2() {
        click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.click2();
            }
        });
    }

    public void setOdclick() {
        odclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.odclick();
            }
        });
    }

    public void setSub() {
       // sub() plays the sample loaded from R.raw.subbass.
       sub.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               sp.sub();
           }
       });
    }
}
