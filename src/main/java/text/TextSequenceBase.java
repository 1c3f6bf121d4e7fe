/*
 * Declares no members beyond those of its superclass.
 */
package text;

public abstract class TextSequenceBase extends W0.f_2 {
}
