package ir.lorritor.bourse

/**
 * The in-app message bar's action hook: what a bar's action button runs (ClickHandler case 22
 * calls it on the click; OpenImageListener opens a saved chart image).
 */
class Flashbar {
    interface ActionListener {
        fun onAction()
    }
}
