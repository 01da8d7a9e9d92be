/*
 * Collects words, some of them marked with four position values, and scores the collection as it
 * grows. Each addWord appends under a shared lock and then recomputes the score. The derived text
 * fields are rebuilt only when the score beats the best so far, and two settings decide which
 * fields are rebuilt. Equality and hashing depend only on lines.
 */
package app.ads;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.ServiceContainer;
import app.ads2.SettingsStore;
import app.util.LogUtils;

@ParametersAreNonnullByDefault
public final class TextChunkTracker {
  public final int charWeight;
  public final int fixedWeight;
  public final boolean isFixed;
  public final j2.l_2 lineBreaker;
  public final Object lock = new Object();
  public final int minWordLength;
  public int peakScore;
  public int state = 0;
  public final TextSummarizer summarizer;
  public int totalLength = 0;
  /**
   * Each marker stores its four position values and the index of its word in markedWords.
   */
  public final ArrayList<TextMarker> markers = new ArrayList<>();
  public final ArrayList<String> markedWords = new ArrayList<>();
  public final ArrayList<String> words = new ArrayList<>();
  public String lines = "";
  public String summary = "";
  public String highlights = "";
  public int wordCount = 0;

  public TextChunkTracker(int i, int i2, int i3, int i4, int i5, int i6, int i7, boolean z) {
    this.charWeight = i;
    this.fixedWeight = i2;
    this.minWordLength = i3;
    this.isFixed = z;
    this.lineBreaker = new j2.l_2(i4, 6);
    this.summarizer = new TextSummarizer(i5, i6, i7);
  }

  // Joins the words with spaces, stopping once the text passes 100 characters, and cuts it to 100.
  public static final String joinWords(ArrayList<String> arrayList, int i) {
    // The empty case returns early because deleteCharAt below would fail on an empty builder.
    if (arrayList.isEmpty()) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    int size = arrayList.size();
    int i2 = 0;
    while (i2 < size) {
      sb.append(arrayList.get(i2));
      sb.append(' ');
      i2++;
      // With 30-character words, for example, the length goes 31, 62, 93 and then 124, so four
      // words are taken; the trailing space is removed, leaving 123 characters, and the text is
      // cut to 100.
      if (sb.length() > 100) {
        break;
      }
    }
    sb.deleteCharAt(sb.length() - 1);
    String sb2 = sb.toString();
    return sb2.length() < 100 ? sb2 : sb2.substring(0, 100);
  }

  public final void addWord(String str, boolean z, float f, float f2, float f3, float f4) {
    // appendWord and updateScore each take the lock on their own, so another thread may add words
    // between them; updateScore re-enters the lock already held here.
    appendWord(str, z, f, f2, f3, f4);
    synchronized (this.lock) {
      if (this.state < 0) {
        LogUtils.logDebug(r2.a_2.a(""));
      }
      updateScore();
    }
  }

  public final void appendWord(String str, boolean z, float f, float f2, float f3, float f4) {
    // Null words and words shorter than minWordLength are dropped without changing any count.
    if (str != null && str.length() >= this.minWordLength) {
      synchronized (this.lock) {
        this.words.add(str);
        this.totalLength = str.length() + this.totalLength;
        if (z) {
          this.markedWords.add(str);
          this.markers.add(new TextMarker(f, f2, f3, f4, this.markedWords.size() - 1));
        }
      }
    }
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (!(obj instanceof TextChunkTracker)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    String str = ((TextChunkTracker) obj).lines;
    // Only lines decides equality, matching hashCode, and another tracker whose lines is null is
    // never equal.
    return str != null && str.equals(this.lines);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return this.lines.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    String joinedWords = joinWords(this.words, 100);
    String joinedMarkedWords = joinWords(this.markedWords, 100);
    StringBuilder sb = new StringBuilder(String.valueOf(joinedWords).length() + 165 + String.valueOf(joinedMarkedWords).length() + String.valueOf(this.lines).length() + String.valueOf(this.highlights).length() + String.valueOf(this.summary).length());
    sb.append(r2.a_2.a(""));
    sb.append(this.wordCount);
    sb.append(r2.a_2.a(""));
    sb.append(this.peakScore);
    sb.append(r2.a_2.a(""));
    sb.append(this.totalLength);
    sb.append(r2.a_2.a(""));
    sb.append(joinedWords);
    sb.append(r2.a_2.a(""));
    sb.append(joinedMarkedWords);
    sb.append(r2.a_2.a(""));
    sb.append(this.lines);
    sb.append(r2.a_2.a(""));
    sb.append(this.highlights);
    sb.append(r2.a_2.a(""));
    sb.append(this.summary);
    return sb.toString();
  }

  public final void updateScore() {
    synchronized (this.lock) {
      int i = this.totalLength;
      int i2 = this.wordCount;
      // With charWeight 1, fixedWeight 10, totalLength 50 and wordCount 3, for example, the score
      // is 1*50 + 10*3 = 80. In fixed mode the score is fixedWeight whatever the content, so it
      // can beat the peak at most once.
      int i3 = this.isFixed ? this.fixedWeight : (this.charWeight * i) + (this.fixedWeight * i2);
      // The peak starts at 0, so a score of 0 or below never triggers a rebuild, and a score equal
      // to the peak leaves the derived fields unchanged.
      if (i3 > this.peakScore) {
        this.peakScore = i3;
        ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
        // lines and highlights are rebuilt only while isAutoRun is false, and summary only while
        // isVisible is false; otherwise those fields keep their earlier values.
        if (!((SettingsStore) serviceContainer.cache.getSettings()).isAutoRun()) {
          this.lines = this.lineBreaker.p(this.words);
          this.highlights = this.lineBreaker.p(this.markedWords);
        }
        if (!((SettingsStore) serviceContainer.cache.getSettings()).isVisible()) {
          this.summary = this.summarizer.summarize(this.markedWords, this.markers);
        }
      }
    }
  }
}
