/*
 * Character node holding text. reset clears the text so the node can be reused, and toString
 * returns the text, which is null after a reset.
 */
package ir.tapsell.plus;

public class TextToken extends TextNode
{
    public String text;
    
    {
        this.owner = NodeType.Character;
    }
    
    @Override
    public final TextNode reset() {
        this.text = null;
        return this;
    }
    
    @Override
    public String toString() {
        return this.text;
    }
}
