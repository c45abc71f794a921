package ww2.items;

/**
 * The slot of a gun that an attachment goes in.
 */
public enum AttachmentType
{
	grip,
	barrel,
	sight,
	stock;
}
