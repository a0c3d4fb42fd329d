package androidx.lifecycle.viewmodel.savedstate;

public final class R {

  private R() {
  }

  public static final class id {
    /** The tag specifying the current view's saved state registry owner */
    public static final int view_tree_saved_state_registry_owner = 0x7f0a1335;

    /** The tag specifying the current view's view model store owner */
    public static final int view_tree_view_model_store_owner = 0x7f0a1336;

    private id() {
    }
  }
}
