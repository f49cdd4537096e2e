package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities (the main one and the 3-D Secure one); screens and sheets take it. */
open class BaseActivity : AppCompatActivity()
