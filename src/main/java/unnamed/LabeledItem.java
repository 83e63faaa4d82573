package unnamed;

import io.realm.RealmObject;

/**
 * Entity with three text fields, each initialised to empty rather than null.
 */
public class LabeledItem extends RealmObject implements LabeledItemFields {

  public String label;
  public String subtitle;
  public String hint;

  /**
   * Going through the setters rather than the fields matters because a subclass may override them.
   */
  public LabeledItem() {
    if (this instanceof ViewContract) {
      ((ViewContract) this).showLoading();
    }
    setLabel("");
    setSubtitle("");
    setHint("");
  }

  @Override
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  @Override
  public String getHint() {
    return hint;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  /**
   * These final wrappers route through the overridable getters and setters, so subclass behaviour
   * still applies.
   */
  public final void assignLabel(String label) {
    setLabel(label);
  }

  public final String readLabel() {
    return getLabel();
  }

  public final void assignSubtitle(String subtitle) {
    setSubtitle(subtitle);
  }

  public final String readSubtitle() {
    return getSubtitle();
  }

  public final void assignHint(String hint) {
    setHint(hint);
  }

  public final String readHint() {
    return getHint();
  }
}
