package elsavia.brain.game.com.quiztime;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities.
 */
public class ActivityEnhanced extends AppCompatActivity {
}
