package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class AbstractScrollBar extends ButtonBase {

	/**
	 * Amount that the mouse is scrolling
	 */
	protected double scrollVelocity;

	/**
	 * The offset of scrolling
	 */
	public int scrollOffset;

	/**
	 * Height of the content
	 */
	protected int contentHeight;

	/**
	 * X origin given to the constructor
	 */
	public int originX;

	/**
	 * Y origin given to the constructor
	 */
	protected int originY;

	/**
	 * Constructor for ScrollBar
	 *
	 * @param zLevel  The z level passed to the base component
	 * @param originX The x pos of the sb
	 * @param originY The y pos of the sb
	 * @param len     The width of the sb
	 * @param height  The height of the sb
	 */
	public AbstractScrollBar(float zLevel, int originX, int originY, int len, int height) {
		super(zLevel);
		this.scrollVelocity = 0;
		this.scrollOffset = 0;
		this.contentHeight = 0;
		this.originX = originX;
		this.originY = originY;
		x=originX;
		y=originY;
		this.width=len;
		this.height=height;
	}

	@Override
	public void draw(int mouseX, int mouseY, float par3) {
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int action) {
	}

	public boolean rendered = false;

	/**
	 * Applies the scroll velocity and shifts the content by the scroll offset
	 */
	public void beginScroll(int mouseX, int mouseY) {


		if(this.isMouseOver(mouseX,mouseY)) {
			double f8 = Math.round(this.scrollVelocity / 25);
			this.scrollVelocity -= f8;
			if (this.scrollVelocity != 0.0D) {
				this.scrollOffset = (int) (this.scrollOffset + f8);
			}
		}else{
			this.scrollVelocity = 0;
		}

		if(rendered) {
			if (this.scrollOffset < -this.contentHeight + this.height) {
				this.scrollOffset = -this.contentHeight + this.height;
				this.scrollVelocity = 0;
			}
			if (this.scrollOffset > 0) {
				this.scrollOffset = 0;
				this.scrollVelocity = 0;
			}
		}
		// Shift the content by the scroll offset
		GL11.glPushMatrix();
		GL11.glTranslatef(0, this.scrollOffset, 0);

	}

	private boolean dragging = false;

	private float lastDragOffset;

	public void drawScrollBar(int mouseX, int mouseY) {
		rendered=true;
		GL11.glPopMatrix();
		boolean scrollPres = contentHeight > this.height;

		if(dragging)
			if(!Mouse.isButtonDown(0)||!isMouseOver(mouseX,mouseY))
				dragging=false;

		double ascent = this.height - 8;
		double hei = this.contentHeight;
		double sizerPercent = ascent / hei * 100.0D;
		double sckrPos = ascent / 100.0D * sizerPercent;
		double moftset = (this.scrollOffset / 100.0D) * sizerPercent;

		if(scrollPres){

			int viewHeight = this.height;
			int yEnough = mouseX > (this.x + this.width - 9) * scale && mouseX < (this.x + this.width - 3) * scale
					&& mouseY > (this.y + 11 - moftset) * scale  && mouseY < (this.y + 8 + sckrPos - moftset) * scale  ? 1 : 0;

			boolean div = mouseX > (this.x + this.width - 9) * scale && mouseX < (this.x + this.width - 3) * scale
                    && mouseY > (this.y + 11) * scale && mouseY < (this.y + 6 + ascent - 3.0) * scale ? true : false;

			if(Mouse.isButtonDown(0)&&!dragging&&div){
				dragging=true;
			}

			if(dragging){
				if(this.scrollOffset!= lastDragOffset && lastDragOffset != sckrPos/2 && lastDragOffset !=sckrPos/2+-this.contentHeight + viewHeight){
					if(mouseY>(this.y + 11 + sckrPos- sckrPos / 4.0D-moftset)*scale){
						this.scrollOffset -=hei/7;
					}else if(mouseY<(this.y + 11 + sckrPos / 4.0D-moftset)*scale) {
						this.scrollOffset +=hei/7;
					}
					lastDragOffset = this.scrollOffset;
				}else if(mouseY>(this.y + 11 + sckrPos- sckrPos / 4.0D-moftset)*scale
						||mouseY<(this.y + 11 + sckrPos / 4.0D-moftset)*scale){
					// Reset the last offset so dragging can move again
					lastDragOffset = 1;
				}
			}

			if (this.scrollOffset < -this.contentHeight + viewHeight) {
				this.scrollOffset = -this.contentHeight + viewHeight;
				this.scrollVelocity = 0.0D;
			}

			if (this.scrollOffset > 0) {
				this.scrollOffset = 0;
				this.scrollVelocity = 0.0D;
			}


			// Track
			RenderUtil.drawRoundedRect(this.x + this.width - 6, this.y + 11,
					this.x + this.width - 4,
					this.y + 6+ascent - 3,2f,
					div&&yEnough==0?0x6f000000:0x3f000000);


			int showColor = yEnough==0&&!dragging?0x80ffffff:0xd2ffffff;

			// Thumb
			RenderUtil.drawRoundedRect(this.x + this.width - 7, this.y + 11 - moftset,
					this.x + this.width - 3, this.y + 8 + sckrPos - moftset,2f,
					showColor);
		}

		if(!scrollPres&&scrollOffset!=0) this.scrollOffset=0;


	}

    @Override
    public void applyWheel(int i) {
        if(i != 0 && this.contentHeight >= this.height) {
            this.scrollVelocity += i / 2;
        }
    }

	public abstract boolean isSelected(ScalableWidget pane);

	public abstract void select(ScalableWidget pane);
}
