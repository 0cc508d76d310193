/*
 * Binds a question-and-answer row. inflate creates question_listitem unattached, adds it to the
 * parent only when asked, and bind finds the answer and question TextViews under the LinearLayout
 * root. The answer is looked up before the question, so a row lacking both reports service_answer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceAnswer;

  @NonNull
  public final TextView serviceQuestion;

  private QuestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceAnswer, @NonNull TextView serviceQuestion) {
    this.rootView = rootView;
    this.serviceAnswer = serviceAnswer;
    this.serviceQuestion = serviceQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the row itself, not the parent, so bind receives the
    // LinearLayout it casts to.
    View root = inflater.inflate(R.layout.question_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.service_answer;
      TextView serviceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (serviceAnswer == null) {
        break missingId;
      }

      id = R.id.service_question;
      TextView serviceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (serviceQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new QuestionListItemBinding((LinearLayout) rootView, serviceAnswer, serviceQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
