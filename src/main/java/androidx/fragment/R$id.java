/*
 * Holds fixed integer id constants for static access.
 */
package androidx.fragment;

public final class R$id {
   public static final int fragment_container_view_tag = 2131362304;
   public static final int special_effects_controller_view_tag = 2131362800;
   public static final int visible_removing_fragment_view_tag = 2131363145;

   /**
    * Private constructor blocks instantiation of this constant holder.
    */
   private R$id() {
   }
}
