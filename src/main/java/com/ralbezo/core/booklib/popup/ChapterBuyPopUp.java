package com.ralbezo.core.booklib.popup;

import android.widget.PopupWindow;

/**
 * The chapter-purchase popup that ChapterBuyActivity keeps a field for. Nothing shows it:
 * chapters are bought on ChapterBuyActivity itself.
 */
public class ChapterBuyPopUp extends PopupWindow {
}
