package ww2.renders;

/**
 * The kind of animation a gun plays; no kind is chosen by any gun yet.
 */
public enum AnimationType
{
}
