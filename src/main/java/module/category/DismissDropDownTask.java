/*
 * Runnable that closes the drop-down of the search task's text view when it runs from that view's
 * queue.
 */
package module.category;

class DismissDropDownTask
  implements Runnable
{
  final SchoolSearchTask task;

  DismissDropDownTask(SchoolSearchTask task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    task.textView.dismissDropDown();
  }
}
